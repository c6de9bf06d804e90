/*
 * Shows 90 bundled drawables as a vertical grid and routes taps on it. onCreate fills imageList in
 * order from img1 through img90, then wires a touch listener and an RVAdapter that both index that
 * same list by position, so position i always means R.drawable.img(i+1). A short tap opens Appersu
 * with the chosen id as the "Image" extra, and a long press shares the image directly through a
 * chooser. The list has to be filled before the adapter is set, since RVAdapter keeps the
 * reference itself and reports its size as the item count.
 */
package com.meldenix.mesvoeux;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends ActionBarActivity {

        RecyclerView rv;
        Toolbar toolbar;
        /**
         * Shared by the adapter and the click callbacks. Capacity 1 is only the starting size, and
         * the ArrayList grows as onCreate adds entries.
         */
        List<Image> imageList = new ArrayList<>(1);

        @Override
        protected void onCreate (Bundle savedInstanceState){
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main);
            // These lookups run after setContentView, so the ids resolve inside activity_main.
            rv = (RecyclerView) findViewById(R.id.rv);
            toolbar = (Toolbar) findViewById(R.id.appbar);
            setSupportActionBar(toolbar);

            // The insertion order here is the grid order: index 0 holds img1 and index 89 holds
            // img90.
            imageList.add(new Image(R.drawable.img1));
            imageList.add(new Image(R.drawable.img2));
            imageList.add(new Image(R.drawable.img3));
            imageList.add(new Image(R.drawable.img4));
            imageList.add(new Image(R.drawable.img5));
            imageList.add(new Image(R.drawable.img6));
            imageList.add(new Image(R.drawable.img7));
            imageList.add(new Image(R.drawable.img8));
            imageList.add(new Image(R.drawable.img9));
            imageList.add(new Image(R.drawable.img10));
            imageList.add(new Image(R.drawable.img11));
            imageList.add(new Image(R.drawable.img12));
            imageList.add(new Image(R.drawable.img13));
            imageList.add(new Image(R.drawable.img14));
            imageList.add(new Image(R.drawable.img15));
            imageList.add(new Image(R.drawable.img16));
            imageList.add(new Image(R.drawable.img17));
            imageList.add(new Image(R.drawable.img18));
            imageList.add(new Image(R.drawable.img19));
            imageList.add(new Image(R.drawable.img20));
            imageList.add(new Image(R.drawable.img21));
            imageList.add(new Image(R.drawable.img22));
            imageList.add(new Image(R.drawable.img23));
            imageList.add(new Image(R.drawable.img24));
            imageList.add(new Image(R.drawable.img25));
            imageList.add(new Image(R.drawable.img26));
            imageList.add(new Image(R.drawable.img27));
            imageList.add(new Image(R.drawable.img28));
            imageList.add(new Image(R.drawable.img29));
            imageList.add(new Image(R.drawable.img30));
            imageList.add(new Image(R.drawable.img31));
            imageList.add(new Image(R.drawable.img32));
            imageList.add(new Image(R.drawable.img33));
            imageList.add(new Image(R.drawable.img34));
            imageList.add(new Image(R.drawable.img35));
            imageList.add(new Image(R.drawable.img36));
            imageList.add(new Image(R.drawable.img37));
            imageList.add(new Image(R.drawable.img38));
            imageList.add(new Image(R.drawable.img39));
            imageList.add(new Image(R.drawable.img40));
            imageList.add(new Image(R.drawable.img41));
            imageList.add(new Image(R.drawable.img42));
            imageList.add(new Image(R.drawable.img43));
            imageList.add(new Image(R.drawable.img44));
            imageList.add(new Image(R.drawable.img45));
            imageList.add(new Image(R.drawable.img46));
            imageList.add(new Image(R.drawable.img47));
            imageList.add(new Image(R.drawable.img48));
            imageList.add(new Image(R.drawable.img49));
            imageList.add(new Image(R.drawable.img50));
            imageList.add(new Image(R.drawable.img51));
            imageList.add(new Image(R.drawable.img52));
            imageList.add(new Image(R.drawable.img53));
            imageList.add(new Image(R.drawable.img54));
            imageList.add(new Image(R.drawable.img55));
            imageList.add(new Image(R.drawable.img56));
            imageList.add(new Image(R.drawable.img57));
            imageList.add(new Image(R.drawable.img58));
            imageList.add(new Image(R.drawable.img59));
            imageList.add(new Image(R.drawable.img60));
            imageList.add(new Image(R.drawable.img61));
            imageList.add(new Image(R.drawable.img62));
            imageList.add(new Image(R.drawable.img63));
            imageList.add(new Image(R.drawable.img64));
            imageList.add(new Image(R.drawable.img65));
            imageList.add(new Image(R.drawable.img66));
            imageList.add(new Image(R.drawable.img67));
            imageList.add(new Image(R.drawable.img68));
            imageList.add(new Image(R.drawable.img69));
            imageList.add(new Image(R.drawable.img70));
            imageList.add(new Image(R.drawable.img71));
            imageList.add(new Image(R.drawable.img72));
            imageList.add(new Image(R.drawable.img73));
            imageList.add(new Image(R.drawable.img74));
            imageList.add(new Image(R.drawable.img75));
            imageList.add(new Image(R.drawable.img76));
            imageList.add(new Image(R.drawable.img77));
            imageList.add(new Image(R.drawable.img78));
            imageList.add(new Image(R.drawable.img79));
            imageList.add(new Image(R.drawable.img80));
            imageList.add(new Image(R.drawable.img81));
            imageList.add(new Image(R.drawable.img82));
            imageList.add(new Image(R.drawable.img83));
            imageList.add(new Image(R.drawable.img84));
            imageList.add(new Image(R.drawable.img85));
            imageList.add(new Image(R.drawable.img86));
            imageList.add(new Image(R.drawable.img87));
            imageList.add(new Image(R.drawable.img88));
            imageList.add(new Image(R.drawable.img89));
            imageList.add(new Image(R.drawable.img90));


            // Declares that adapter changes never resize the RecyclerView itself. Its size then
            // comes from the layout, so it can skip a full relayout when content changes.
            rv.setHasFixedSize(true);
            // The callbacks get a position and use it directly as an index into imageList. That
            // index matches the adapter's order because both read the same list.
            rv.addOnItemTouchListener(
                    new RecyclerItemTouchListener(MainActivity.this, rv, new RecyclerItemTouchListener.ClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Only the resource id travels to Appersu, under the key "Image" that
                            // Appersu reads. For position 4 that is R.drawable.img5.
                            Intent intent = new Intent(MainActivity.this, Appersu.class);
                            intent.putExtra("Image", imageList.get(position).img);
                            MainActivity.this.startActivity(intent);
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            Uri photoUri = Uri.parse("android.resource://" + getResources().getResourcePackageName(imageList.get(position).img) + "/" + getResources().getResourceTypeName(imageList.get(position).img) + '/' + getResources().getResourceEntryName(imageList.get(position).img));
                            shareIntent.setData(photoUri);
                            shareIntent.setType("image/*");
                            shareIntent.putExtra(Intent.EXTRA_STREAM, photoUri);
                            // createChooser asks the user to pick a target app each time, with
                            // "Use this for sharing" as the chooser title.
                            startActivity(Intent.createChooser(shareIntent, "Use this for sharing"));
                        }
                    })
            );
            // The span count comes from a resource so it can differ by screen configuration. false
            // keeps the normal, unreversed item order.
            GridLayoutManager llm = new GridLayoutManager(this, getResources().getInteger(R.integer.nbr_element_par_ligne),GridLayoutManager.VERTICAL,false);
            rv.setLayoutManager(llm);


            // Set last, after the list is complete and the layout manager is in place. The adapter
            // stores this same list object, not a copy.
            rv.setAdapter(new RVAdapter(MainActivity.this, imageList));
        }


        @Override
        public boolean onCreateOptionsMenu (Menu menu){
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.menu_main, menu);
            return true;
        }

        @Override
        public boolean onOptionsItemSelected (MenuItem item){
            // Handle action bar item clicks here. The action bar will
            // automatically handle clicks on the Home/Up button, so long
            // as you specify a parent activity in AndroidManifest.xml.
            int id = item.getItemId();

            //noinspection SimplifiableIfStatement
            if (id == R.id.action_settings) {
                // Returning true consumes the settings click, so super never sees it.
                return true;
            }

            return super.onOptionsItemSelected(item);
        }


        /**
         * Inner adapter that maps each list index to one grid cell built from the view_rv layout.
         * It holds the list by reference and reads it on every bind and count.
         */
        public class RVAdapter extends RecyclerView.Adapter<RVAdapter.ImageViewHolder>{

            List<Image> images;
            Context context;
            public RVAdapter(Context context, List<Image> images){
                this.images = images;
                this.context = context;
            }

            @Override
            public RVAdapter.ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i){
                // Passing viewGroup gives the new cell the grid's layout params. attachToRoot
                // false leaves the attaching to the RecyclerView, which does it itself.
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_rv, viewGroup, false);
                return new ImageViewHolder(v);
            }

            //On remplace le contenu de la vue avec les elements de la liste
            @Override
            public void onBindViewHolder(RVAdapter.ImageViewHolder imageViewHolder, int i){
                // The label is 1-based: index 0 shows "Image 1" and index 89 shows "Image 90".
                imageViewHolder.txt.setText("Image " + (i + 1));
                // setImageResource replaces whatever a recycled holder showed before, so no image
                // from an earlier position remains.
                imageViewHolder.img.setImageResource(images.get(i).img);
            }

            @Override
            public int getItemCount(){
                // This returns 90 once onCreate has run, and it bounds the indices passed to
                // onBindViewHolder.
                return images.size();
            }

            @Override
            public void onAttachedToRecyclerView(RecyclerView recyclerView){
                super.onAttachedToRecyclerView(recyclerView);
            }

            //Cette classe est une classe interne utilisee pour representer chaque element de la liste
            public class ImageViewHolder extends RecyclerView.ViewHolder{

                /**
                 * Bound to R.id.gifViewer in view_rv and looked up once per holder, so binding
                 * needs no further lookups.
                 */
                ImageView img;
                TextView txt;

                ImageViewHolder(View itemView){
                    super(itemView);
                    img = itemView.findViewById(R.id.gifViewer);
                    txt = itemView.findViewById(R.id.titreImage);
                }
            }
        }
    }
