/*
 * Drives the first-run tour. Each click on a ShowcaseView's button reads
 * LocationUtils.showcaseStep and moves the same view to the next target. Step 1 highlights the
 * favorites spinner and step 2 the gift menu item. The third click hides the view, resets the
 * counter to 1 and clears the first-run flag, so three clicks go 1, 2, 3, then reset.
 */
package com.renrelix.android.mocklocation.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;

import com.github.espiandev.showcaseview.ShowcaseView;
import com.renrelix.android.fw2.utils.AppHelper;
import com.renrelix.android.mocklocation.R;

class ShowcaseClickListener implements View.OnClickListener {
    private Activity activity;

    public ShowcaseClickListener(Activity activity) {
        this.activity = activity;
    }

    private void showStep(ShowcaseView showcaseView, int step) {
        switch (step) {
        case 1:
            showcaseView.setShowcaseView(activity
                .findViewById(R.id.favorite_spinner));
            showcaseView.setText(R.string.showcase_title_favorite,
                R.string.showcase_message_favorite);
            // The counter advances before show, so the next click reaches the next case.
            LocationUtils.showcaseStep++;
            showcaseView.show();
            break;
        case 2:
            showcaseView.setShowcaseView(activity.findViewById(R.id.menu_gift));
            showcaseView.setText(R.string.showcase_title_gift,
                R.string.showcase_message_gift);
            LocationUtils.showcaseStep++;
            showcaseView.show();
            break;
        default:
            LocationUtils.showcaseStep = 1;
            showcaseView.hide();
            AppHelper.setFirstRun(false);
        }
    }

    @Override
    public void onClick(View v) {
        ViewParent viewParent = v.getParent();
        // Only clicks whose view has a ShowcaseView as direct parent advance the tour; any other
        // click is ignored.
        if (viewParent instanceof ShowcaseView) {
            ShowcaseView showcaseView = (ShowcaseView) viewParent;
            showStep(showcaseView, LocationUtils.showcaseStep);
        }

    }
}
