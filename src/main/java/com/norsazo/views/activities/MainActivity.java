package com.norsazo.views.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.norsazo.databinding.ActivityMainBinding;
import com.norsazo.de.dulux.R;

/**
 * The app's single activity: a drawer with the navigation menu, a toolbar, bottom tabs and the
 * fragment container that every screen is opened in.
 */
public class MainActivity extends AppCompatActivity {

    // Bottom tabs by index: 0 home, 1 products, 2 colours, 3 my ideas.
    private static final int[] TAB_ITEMS = {R.id.navigation_home, R.id.navigation_products,
            R.id.navigation_colours, R.id.navigation_my_ideas};

    public ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        setSupportActionBar(binding.toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        binding.bottomNavigationView.setOnItemSelectedListener(this::onTabSelected);
    }

    private boolean onTabSelected(MenuItem item) {
        return true;
    }

    /** Selects the bottom tab at the given index. */
    public void selectTab(int index) {
        if (index >= 0 && index < TAB_ITEMS.length) {
            binding.bottomNavigationView.setSelectedItemId(TAB_ITEMS[index]);
        }
    }

    /** Shows the fragment in the container, above the one shown before it. */
    public void openFragment(Fragment fragment) {
        openFragmentWithTag(fragment, fragment.getClass().getName());
    }

    public void openFragmentWithTag(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(binding.fragmentContainer.getId(), fragment, tag)
                .addToBackStack(tag)
                .commit();
    }
}
