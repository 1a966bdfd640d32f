/*
 * Binds HomeActivity's pager and bottom navigation fields to views through ButterKnife, throwing
 * if either id is missing or has the wrong type. unbind clears them again and may run only once.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity_ViewBinding;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexBottomNavigationView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexViewPager;

public class HomeActivity_ViewBinding extends CytavexActivity_ViewBinding {
    private HomeActivity target;

    public HomeActivity_ViewBinding(HomeActivity target) {
        // Uses the window's decor view as the root for the view search.
        this(target, target.getWindow().getDecorView());
    }

    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.home_viewPager, "field 'viewPager'", CytavexViewPager.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.home_navigationView, "field 'navigationView'", CytavexBottomNavigationView.class);
    }

    @Override
    public void unbind() {
        HomeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a repeated unbind fails at the check above.
        this.target = null;
        target.viewPager = null;
        target.navigationView = null;
        // The base binding releases its fields after this class has released its own.
        super.unbind();
    }
}
