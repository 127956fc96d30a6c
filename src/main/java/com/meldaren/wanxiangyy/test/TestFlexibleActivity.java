/*
 * Builds a demo screen that fills a vertical RecyclerView, through a FlexibleAdapter, with seven
 * items: three plain rows, two header rows, then two more plain rows. It also writes the starting
 * star rating of a MyRatingBar to the error log and adds three text tabs to a TabLayout.
 */
package com.meldaren.wanxiangyy.test;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.weight.MyRatingBar;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.ArrayList;
import java.util.List;

public class TestFlexibleActivity extends AppCompatActivity {

    /**
     * Starts this screen from the given activity with an explicit intent that carries no extras.
     */
    public static void invoke(Activity activity) {
        Intent intent = new Intent(activity, TestFlexibleActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_flexible);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // List order is display order: positions 0-2 and 5-6 are plain rows, and 3-4 use the
        // header layout.
        List<AbstractFlexibleItem> abstractFlexibleItems = new ArrayList<>();
        abstractFlexibleItems.add(new TestFlexibleAdapterItem());
        abstractFlexibleItems.add(new TestFlexibleAdapterItem());
        abstractFlexibleItems.add(new TestFlexibleAdapterItem());

        abstractFlexibleItems.add(new TestHeaderItem());
        abstractFlexibleItems.add(new TestHeaderItem());

        abstractFlexibleItems.add(new TestFlexibleAdapterItem());
        abstractFlexibleItems.add(new TestFlexibleAdapterItem());
        // A RecyclerView lays out no rows until it has a layout manager; this one stacks the rows
        // vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(new FlexibleAdapter(abstractFlexibleItems));

        MyRatingBar viewById = (MyRatingBar) findViewById(R.id.ratingBar);
        // The rating is read once, right after inflation, so the log shows the value the layout
        // starts with and not any later change.
        Log.e("rating=getRating==", viewById.getStarRating() + "");

        // Tabs appear in the order they are added, so the first one becomes position 0.
        TabLayout  tabs=(TabLayout)findViewById(R.id.tabLayout);
        tabs.addTab(tabs.newTab().setText("哈哈哈"));
        tabs.addTab(tabs.newTab().setText("嘻嘻嘻"));
        tabs.addTab(tabs.newTab().setText("嘎嘎嘎"));

    }


}
