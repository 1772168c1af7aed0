/*
 * Activity that shows one image: it reads the Uri from the launching intent's data and has Glide
 * load it into the layout's imageView.
 */
package io.github.melmerex.wirelessexplorer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapRegionDecoder;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageViewer extends Activity {

    ImageView imageView;
    BitmapRegionDecoder decoder = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imageviewer);

        imageView = findViewById(R.id.imageView);
        Intent myIntent = getIntent(); // gets the previously created intent
        Uri file = myIntent.getData();
        Glide.with(this).load(file).into(imageView);

    }
}
