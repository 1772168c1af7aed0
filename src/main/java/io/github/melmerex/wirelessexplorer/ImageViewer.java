package io.github.melmerex.wirelessexplorer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapRegionDecoder;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

public class ImageViewer extends Activity {

    ImageView imageView;
    BitmapRegionDecoder decoder = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imageviewer);

        imageView = (ImageView)findViewById(R.id.imageView);
        Intent myIntent = getIntent(); // gets the previously created intent
        Uri file = myIntent.getData();
        c.a.a.c_2.a(this).a(file).a(imageView);

    }
}
