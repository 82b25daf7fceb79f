/*
 * The presenter reports the row count, binds each row with a selected flag and takes a selection;
 * the view redraws, marks a selected row or shows an error.
 */
package com.ixravel.branches;

import com.ixravel.base.BasePresenter;
import com.ixravel.base.BaseView;

public interface BranchesContract {

    interface View extends BaseView {
        void showBranches();

        void showSelected(int position);

        void showError(String message);
    }

    interface Presenter extends BasePresenter {
        int getBranchesCount();

        void onBindBranchViewAtPosition(int position, BranchViewHolder holder, boolean selected);

        void selectBranch(int position);
    }
}
