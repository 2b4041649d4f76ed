/*
 * Folder list screen that PhotoAlbumActivity opens with request code 11. onCreate fills a
 * RecyclerView from the folders held by the shared ImageRepository. A tap on a folder returns its
 * id under the "PhotoAtlasActivity" extra with RESULT_OK. The cancel button finishes without
 * setting a result, so the caller receives RESULT_CANCELED and closes too.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jf.gallery.adapter.FolderAdapter;
import com.jf.gallery.adapter.FolderItemListener;
import com.jf.gallery.data.ImageRepository;
import com.obdeno.qbaobei.R;

public class PhotoAtlasActivity extends AppCompatActivity implements View.OnClickListener, FolderItemListener {
    private TextView albumButton;
    private TextView cancelButton;
    private TextView titleView;
    private RecyclerView recyclerView;
    private FolderAdapter adapter;
    private ImageRepository repository;

    @Override
    public void onItemClick(View v, int folderId) {
        // PhotoAlbumActivity passes this id to selectBucket only when it is 0 or more.
        setResult(RESULT_OK,new Intent().putExtra("PhotoAtlasActivity",folderId));
        finish();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_album_take_photo:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike PhotoAlbumActivity, portrait is requested here after super.onCreate.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_photo_atlas);

        albumButton = (TextView) findViewById(R.id.album_take_photo);
        cancelButton = (TextView) findViewById(R.id.cancel_album_take_photo);
        titleView = (TextView) findViewById(R.id.activity_title);

        titleView.setText("照片");
        // This screen is itself the folder list, so the button that opens it is hidden.
        albumButton.setVisibility(View.GONE);
        cancelButton.setOnClickListener(this);
        repository = ImageRepository.getInstance();
        // The adapter is built from the folders the repository holds when this screen is created.
        adapter = new FolderAdapter(repository.getFolders());
        adapter.setItemClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.galleryRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Drawable divider = android.support.v4.content.ContextCompat.getDrawable(this, R.drawable.recycler_item_divider);
        recyclerView.addItemDecoration(new com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator(divider, false));
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }
}
