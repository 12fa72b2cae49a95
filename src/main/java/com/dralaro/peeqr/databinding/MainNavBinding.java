/*
 * Binds a navigation layout: four BottomNavButton tabs, a profile button with an indicator image,
 * and a record button with its container and a CircleBurstView, all found once by id in the
 * constructor. Callers reach these views through the public final fields. No data flows into the
 * layout, so invalidateAll only marks one dirty bit and schedules a rebind, and executeBindings
 * only clears that bit.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.BottomNavButton;
import com.dralaro.peeqr.views.CircleBurstView;
import com.dralaro.peeqr.views.RecordButton;

public class MainNavBinding extends ViewDataBinding {
    public final BottomNavButton categoriesButton;
    public final BottomNavButton discoverButton;
    public final BottomNavButton mapButton;
    public final RelativeLayout profileButton;
    public final ImageView profileIndicator;
    public final RecordButton recordButton;
    public final RelativeLayout recordContainer;
    public final BottomNavButton staffPicksButton;
    public final CircleBurstView circleBurstView;
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Ten slots in total: the root at 0 and these nine ids at 1 through 9, in the order they
        // are put here.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.btn_record_container, 1);
        viewsWithIds.put(R.id.btnProfile, 2);
        viewsWithIds.put(R.id.btnProfileIndicator, 3);
        viewsWithIds.put(R.id.btn_record, 4);
        viewsWithIds.put(R.id.circle_burst_view, 5);
        viewsWithIds.put(R.id.btn_staff_picks, 6);
        viewsWithIds.put(R.id.btn_map, 7);
        viewsWithIds.put(R.id.btn_discover, 8);
        viewsWithIds.put(R.id.btn_categories, 9);
    }
    public MainNavBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 10 has to cover the highest slot used above, 9, plus the root slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.categoriesButton = (BottomNavButton) bindings[9];
        this.discoverButton = (BottomNavButton) bindings[8];
        this.mapButton = (BottomNavButton) bindings[7];
        // The profile button is a RelativeLayout, not a BottomNavButton, so it only offers
        // RelativeLayout methods.
        this.profileButton = (RelativeLayout) bindings[2];
        this.profileIndicator = (ImageView) bindings[3];
        this.recordButton = (RecordButton) bindings[4];
        this.recordContainer = (RelativeLayout) bindings[1];
        this.staffPicksButton = (BottomNavButton) bindings[6];
        this.circleBurstView = (CircleBurstView) bindings[5];
        // The root stays private; callers reach it through getRoot from the base class.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs later and clears
        // the flag.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // No variables are declared, so every id and object is reported as set while nothing
            // is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Resetting the flag is the whole rebind, and it makes hasPendingBindings return false
            // until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
