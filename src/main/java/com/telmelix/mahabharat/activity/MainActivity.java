/*
 * Builds a full-screen vertical RecyclerView in code and fills it with the Mahabharat list. The
 * options menu has three items, and each one swaps in a new adapter for another list.
 */
package com.telmelix.mahabharat.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import com.telmelix.mahabharat.R;
import com.telmelix.mahabharat.adapter.BollywoodQueensAdapter;
import com.telmelix.mahabharat.adapter.MahabharatAdapter;
import com.telmelix.mahabharat.adapter.TopSpecialAdapter;

/**
 * Shows one of the three video lists; the options menu switches between them.
 */
public class MainActivity extends Activity {

    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is made in code and set as the whole content view, so no layout file is
        // involved; it becomes the first child of android.R.id.content.
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new MahabharatAdapter(this));
        setContentView(recyclerView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Each string resource id serves as both the item id and its title, which is why
        // onOptionsItemSelected can switch on R.string constants.
        menu.add(Menu.NONE, R.string.mahabharat, Menu.NONE, R.string.mahabharat);
        menu.add(Menu.NONE, R.string.top_special, Menu.NONE, R.string.top_special);
        menu.add(Menu.NONE, R.string.bollywood_queens, Menu.NONE, R.string.bollywood_queens);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.string.mahabharat:
                recyclerView.setAdapter(new MahabharatAdapter(this));
                return true;
            case R.string.top_special:
                recyclerView.setAdapter(new TopSpecialAdapter(this));
                return true;
            case R.string.bollywood_queens:
                recyclerView.setAdapter(new BollywoodQueensAdapter(this));
                return true;
        }
        // Ids other than the three fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
