/*
 * Shows six sample house images in a horizontally scrolling RecyclerView, using GalleryAdapter
 * with a GalleryTestListener attached. onCreate fills the list first and then builds the adapter
 * on it.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.HouseImage;
import com.quavanor.mobile.ershoufang.agent.ui.adapter.GalleryAdapter;

import java.util.ArrayList;
import java.util.List;

public class GalleryTest extends Activity {

    private RecyclerView recyclerView;
    private GalleryAdapter adapter;
    private List<HouseImage> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gallery_test);

        // Fills the list before the adapter is built from it, so the adapter starts with all six
        // items.
        initImages();

        recyclerView = (RecyclerView)findViewById(R.id.id_recyclerview_horizontal);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // A horizontal orientation turns the list into a side-scrolling strip.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GalleryAdapter(this, images);
        adapter.setListener(new GalleryTestListener(this));
        recyclerView.setAdapter(adapter);
    }

    private void initImages() {
        // A single HouseImage with type 1 and one fixed sample URI.
        HouseImage image = new HouseImage();
        image.setImageType(1);
        image.setUri(
                "http://fs.example/image/000/009/959/youogwFjZrSKFKl8egoXc_rk_Zw.jpg");

        // The same object is added six times, so all entries are one shared instance; changing one
        // changes every item.
        images.add(image);
        images.add(image);
        images.add(image);
        images.add(image);
        images.add(image);
        images.add(image);
    }
}
