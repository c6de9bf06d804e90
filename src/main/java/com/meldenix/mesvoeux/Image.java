/*
 * Holds one drawable resource id for MainActivity's image grid.
 */
package com.meldenix.mesvoeux;

public class Image {

    int img;

    public Image(int img){
        this.img = img;
    }
}
