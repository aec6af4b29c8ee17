// Stand-in for the ShowcaseView library's overlay: a small working version written for this project.
package com.github.espiandev.showcaseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A dimmed overlay that draws a ring around a target view, shows a title and
 * message, and has a button at the bottom right.
 */
public class ShowcaseView extends RelativeLayout {

    /** Options placeholder; callers pass null. */
    public static class ConfigOptions {
    }

    private static final int DIM_COLOR = 0xB0000000;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextView titleView;
    private final TextView messageView;
    private final Button button;
    private View target;
    private float scale = 1f;

    /** Creates the overlay with its title, message and button. */
    public ShowcaseView(Context context) {
        super(context);
        setWillNotDraw(false);
        setClickable(true);
        float density = getResources().getDisplayMetrics().density;

        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * density);
        ringPaint.setColor(0xFFEEEEEE);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (24 * density);
        texts.setPadding(pad, pad, pad, pad);

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(22);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        texts.addView(titleView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(16);
        messageView.setGravity(Gravity.CENTER_HORIZONTAL);
        messageView.setPadding(0, (int) (8 * density), 0, 0);
        texts.addView(messageView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        RelativeLayout.LayoutParams textsParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textsParams.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(texts, textsParams);

        button = new Button(context);
        button.setText("确定");
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        int margin = (int) (16 * density);
        buttonParams.setMargins(margin, margin, margin, margin);
        addView(button, buttonParams);
    }

    /** Creates an overlay over the whole activity, pointed at the given view, and shows it. */
    public static ShowcaseView insertShowcaseView(int viewId, Activity activity, int titleRes,
            int textRes, ConfigOptions options) {
        ShowcaseView view = new ShowcaseView(activity);
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        root.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setShowcaseView(activity.findViewById(viewId));
        view.setText(titleRes, textRes);
        view.show();
        return view;
    }

    /** Scales the radius of the ring. */
    public void setShowcaseIndicatorScale(float scale) {
        this.scale = scale;
        invalidate();
    }

    /** Replaces the button's default click (which hides the overlay). */
    public void overrideButtonClick(View.OnClickListener listener) {
        button.setOnClickListener(listener);
    }

    /** Sets the target view; null means no ring. */
    public void setShowcaseView(View view) {
        this.target = view;
        invalidate();
    }

    /** Sets the title and message from string resources. */
    public void setText(int titleRes, int textRes) {
        titleView.setText(titleRes);
        messageView.setText(textRes);
    }

    /** Makes the overlay visible. */
    public void show() {
        setVisibility(VISIBLE);
        invalidate();
    }

    /** Hides the overlay. */
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(DIM_COLOR);
        if (target != null && target.getWidth() > 0 && target.getHeight() > 0) {
            int[] targetLoc = new int[2];
            int[] selfLoc = new int[2];
            target.getLocationInWindow(targetLoc);
            getLocationInWindow(selfLoc);
            float cx = targetLoc[0] - selfLoc[0] + target.getWidth() / 2f;
            float cy = targetLoc[1] - selfLoc[1] + target.getHeight() / 2f;
            float minRadius = 24 * getResources().getDisplayMetrics().density;
            float radius = Math.max(minRadius,
                    Math.max(target.getWidth(), target.getHeight()) * scale);
            canvas.drawCircle(cx, cy, radius, ringPaint);
        }
        super.onDraw(canvas);
    }
}
