/*
 * Inflates the cut phase's bottom navigation bar and gives it the hosting activity's menu item
 * listener, so item selection is handled there rather than in the fragment.
 */
package com.solratix.photo.cut.out.waterreflection.options;

import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solratix.photo.cut.out.waterreflection.Cutter_acts;
import com.solratix.photo.cut.out.waterreflection.R;

/**
 * Bottom bar of the cut phase: the rectangular, circle and manual shapes, chosen through the
 * activity's menu item listener.
 */
public class CropToolbarFragment extends Fragment {

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        BottomNavigationView v = (BottomNavigationView) inflater.inflate(R.layout.cutter_crop_toolbar, container, false);
        // The cast ties the fragment to Cutter_acts; any other host throws ClassCastException when
        // the view is created.
        v.setOnNavigationItemSelectedListener(((Cutter_acts) getActivity()).getMenuItemListener());
        return v;
    }
}
