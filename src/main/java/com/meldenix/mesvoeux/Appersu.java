/*
 * Shows one image resource, whose id arrives as the "Image" int extra, in a GIF-capable view and
 * lets the user share it from a button or an action-bar item. imageId is read once in onCreate and
 * then used by both share paths. Each path builds the same android.resource URI and passes it to a
 * chooser, and the Up arrow closes the screen.
 */
package com.meldenix.mesvoeux;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import pl.droidsonroids.gif.GifImageView;

public class Appersu extends ActionBarActivity {

    GifImageView ecran;
    /**
     * Resource id of the shown image. It is set once in onCreate and read later, at tap time, by
     * the button listener and the menu handler.
     */
    int imageId;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appersu);
        ecran = (GifImageView) findViewById(R.id.ecran);
        // The value is 0 when the caller put no "Image" extra. The resource-name lookups used for
        // sharing need a real id, like the one MainActivity sends.
        imageId = getIntent().getIntExtra("Image", 0);

        Button bt_share = (Button) findViewById(R.id.bt_share);
        toolbar = (Toolbar) findViewById(R.id.apbarapercu);
        setSupportActionBar(toolbar);
        // Shows the Up arrow. Its clicks arrive in onOptionsItemSelected as android.R.id.home,
        // which calls finish().
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        bt_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                Uri photoUri = Uri.parse("android.resource://" + getResources().getResourcePackageName(imageId)
                        + "/" + getResources().getResourceTypeName(imageId) + '/' + getResources().getResourceEntryName(imageId));
                shareIntent.setData(photoUri);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, photoUri);
                startActivity(Intent.createChooser(shareIntent, "Use this for sharing"));
            }
        });

        ecran.setImageResource(imageId);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_appersu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            Uri photoUri = Uri.parse("android.resource://" + getResources().getResourcePackageName(imageId) + "/" + getResources().getResourceTypeName(imageId) + '/' + getResources().getResourceEntryName(imageId));
            shareIntent.setData(photoUri);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, photoUri);
            startActivity(Intent.createChooser(shareIntent, "Use this for sharing"));
        } else{
            if (id == android.R.id.home) {
                finish();
            } else {
                return super.onOptionsItemSelected(item);
            }
        }
        // Reached after a share or finish, so the click counts as handled.
        return true;
    }
}
