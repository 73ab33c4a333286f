/*
 * Draws a four-level VIP track: three progress bars between four level markers, with names and
 * scores under them and a label that shows the current score along the track. Call initLevelScores
 * before setProgress, because setProgress returns without drawing until four thresholds are
 * stored; initLevelName works on its own. setProgress finds the segment the score falls in, fills
 * the earlier bars and part of the current one, and highlights that level's marker and text. It
 * then calls setProgressLocation, which places the score label by splitting layout weight between
 * the label and a spacer.
 */
package com.cytavel.userbundle.business.vip.home.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavel.common.utils.DisplayHelper;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.R2;

public class VipProgressView extends LinearLayout {
    /**
     * Number of levels drawn; name or score arrays shorter than this are ignored, and entries past
     * index 3 are not read.
     */
    public static final int MAX_LEVEL_COUNTS = 4;

    @BindView(R2.id.view_first)
    View viewFirst;
    @BindView(R2.id.progress_first)
    ProgressBar pbFirst;
    @BindView(R2.id.view_second)
    View viewSecond;
    @BindView(R2.id.progress_second)
    ProgressBar pbSecond;
    @BindView(R2.id.view_third)
    View viewThird;
    @BindView(R2.id.progress_third)
    ProgressBar pbThird;
    @BindView(R2.id.view_forth)
    View viewForth;

    @BindView(R2.id.view_first_light)
    View viewFirstLight;
    @BindView(R2.id.view_second_light)
    View viewSecondLight;
    @BindView(R2.id.view_third_light)
    View viewThirdLight;
    @BindView(R2.id.view_forth_light)
    View viewForthLight;

    @BindView(R2.id.tv_level_0_name)
    TextView tvLevel0Name;
    @BindView(R2.id.tv_level_0_score)
    TextView tvLevel0Score;
    @BindView(R2.id.tv_level_1_name)
    TextView tvLevel1Name;
    @BindView(R2.id.tv_level_1_score)
    TextView tvLevel1Score;
    @BindView(R2.id.tv_level_2_name)
    TextView tvLevel2Name;
    @BindView(R2.id.tv_level_2_score)
    TextView tvLevel2Score;
    @BindView(R2.id.tv_level_3_name)
    TextView tvLevel3Name;
    @BindView(R2.id.tv_level_3_score)
    TextView tvLevel3Score;

    @BindView(R2.id.view_first_bg)
    View viewFirstBg;
    @BindView(R2.id.view_second_bg)
    View viewSecondBg;
    @BindView(R2.id.view_third_bg)
    View viewThirdBg;
    @BindView(R2.id.view_forth_bg)
    View viewForthBg;

    @BindView(R2.id.ll_tv_progress)
    LinearLayout lltProgress;
    @BindView(R2.id.tv_progress)
    TextView tvProgress;
    @BindView(R2.id.tv_empty)
    TextView tvEmpty;
    /**
     * Kept by reference from initLevelScores; indexes 0 to 3 are read as ascending thresholds, and
     * null means setProgress does nothing.
     */
    private int[] levelScores;

    public VipProgressView(Context context) {
        super(context);
        init(context, null);
    }

    public VipProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VipProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Each constructor calls this, so the layout is inflated into this view and every bound field
     * is set before any public method runs.
     */
    private void init(Context context, AttributeSet attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.user_view_vip_progress, this);
        ButterKnife.bind(this);
    }

    /**
     * Turns the score into a fraction of the whole track, with each segment taking one third; for
     * example thresholds 0, 100, 300, 600, current 200 and level 1 give 1/3 + (100/200)/3 = 0.5.
     */
    private void setProgressLocation(float current, float level0, float level1, float level2, float level3, int currentLevel) {
        float progressWeight;
        if (currentLevel == 0) {
            progressWeight = ((current - level0) / (level1 - level0)) / 3.0f;
        } else if (currentLevel == 1) {
            progressWeight = 1.0f / 3.0f + ((current - level1) / (level2 - level1)) / 3.0f;
        } else {
            // Level 3 also takes this branch, so a score past the last threshold goes above 1:
            // current 900 with 300 and 600 gives 2/3 + (600/300)/3 = 4/3, which is capped below.
            progressWeight = 2.0f / 3.0f + ((current - level2) / (level3 - level2)) / 3.0f;
        }

        // Raises the label to at least 1/30 of the track so it stays visible; a score below the
        // first threshold gives a negative weight and is also raised here.
        if (progressWeight < 0.033333335f) {
            progressWeight = 0.033333335f;
        }

        if (progressWeight > 1.0f) {
            progressWeight = 1.0f;
        }

        float emptyWeight = 1 - progressWeight;
        try {
            // Width 0 with a weight makes the LinearLayout parent split its width by weight, so
            // 0.5 and 0.5 give the label and the spacer equal halves.
            LayoutParams progressLp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, progressWeight);
            LayoutParams emptyLp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, emptyWeight);
            // The track container gets 16 dp of horizontal padding only when the score equals the
            // first threshold exactly.
            if (current == level0) {
                lltProgress.setPadding(DisplayHelper.dp2px(getContext(), 16f), 0, DisplayHelper.dp2px(getContext(), 16f), 0);
            }
            tvProgress.setLayoutParams(progressLp);
            tvEmpty.setLayoutParams(emptyLp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the four level labels in order; null or fewer than four names leaves every label
     * unchanged.
     */
    public void initLevelName(String... levelNames) {
        if (levelNames == null || levelNames.length < MAX_LEVEL_COUNTS) {
            return;
        }

        tvLevel0Name.setText(levelNames[0]);
        tvLevel1Name.setText(levelNames[1]);
        tvLevel2Name.setText(levelNames[2]);
        tvLevel3Name.setText(levelNames[3]);
    }

    /**
     * Stores the thresholds and sets each bar's max to the width of its segment: 0, 100, 300, 600
     * give maxes 100, 200 and 300. Null or fewer than four values changes nothing.
     */
    public void initLevelScores(int... levels) {
        if (levels == null || levels.length < MAX_LEVEL_COUNTS) {
            return;
        }

        levelScores = levels;
        pbFirst.setMax(levels[1] - levels[0]);
        pbSecond.setMax(levels[2] - levels[1]);
        pbThird.setMax(levels[3] - levels[2]);

        tvLevel0Score.setText(String.valueOf(levels[0]));
        tvLevel1Score.setText(String.valueOf(levels[1]));
        tvLevel2Score.setText(String.valueOf(levels[2]));
        tvLevel3Score.setText(String.valueOf(levels[3]));
    }

    /**
     * Picks the level i whose range from levelScores[i] up to, but not including, levelScores[i+1]
     * holds the score. With 0, 100, 300, 600 and a score of 250 that is level 1: the first bar is
     * full at 100 and the second is at 150.
     */
    public void setProgress(int progress) {
        if (levelScores == null || levelScores.length < MAX_LEVEL_COUNTS) {
            return;
        }

        int currentLevel;

        // Scores below the first threshold also take this branch.
        if (progress < levelScores[1]) {
            currentLevel = 0;
            pbFirst.setProgress(progress - levelScores[0]);
            viewFirstBg.setBackgroundResource(R.drawable.shape_circle_b1);
            viewFirstLight.setBackgroundResource(R.drawable.shape_circle_light_b1);
            tvLevel0Name.setTextColor(getResources().getColor(R.color.color_B1));
            tvLevel0Score.setTextColor(getResources().getColor(R.color.color_B1));
        } else if (levelScores[1] <= progress && progress < levelScores[2]) {
            currentLevel = 1;
            pbFirst.setProgress(levelScores[1] - levelScores[0]);
            pbSecond.setProgress(progress - levelScores[1]);
            // Passed levels are marked on their plain marker view, while the current level is
            // marked on its Bg and Light views.
            viewFirst.setBackgroundResource(R.drawable.shape_circle_b1);
            viewSecondBg.setBackgroundResource(R.drawable.shape_circle_b1);
            viewSecondLight.setBackgroundResource(R.drawable.shape_circle_light_b1);
            tvLevel1Name.setTextColor(getResources().getColor(R.color.color_B1));
            tvLevel1Score.setTextColor(getResources().getColor(R.color.color_B1));
        } else if (levelScores[2] <= progress && progress < levelScores[3]) {
            currentLevel = 2;
            pbFirst.setProgress(levelScores[1] - levelScores[0]);
            pbSecond.setProgress(levelScores[2] - levelScores[1]);
            pbThird.setProgress(progress - levelScores[2]);
            viewFirst.setBackgroundResource(R.drawable.shape_circle_b1);
            viewSecond.setBackgroundResource(R.drawable.shape_circle_b1);
            viewThirdBg.setBackgroundResource(R.drawable.shape_circle_b1);
            viewThirdLight.setBackgroundResource(R.drawable.shape_circle_light_b1);
            tvLevel2Name.setTextColor(getResources().getColor(R.color.color_B1));
            tvLevel2Score.setTextColor(getResources().getColor(R.color.color_B1));
        } else {
            // Scores at or above the last threshold land here, and all three bars are filled.
            currentLevel = 3;
            pbFirst.setProgress(levelScores[1] - levelScores[0]);
            pbSecond.setProgress(levelScores[2] - levelScores[1]);
            pbThird.setProgress(levelScores[3] - levelScores[2]);
            viewFirst.setBackgroundResource(R.drawable.shape_circle_b1);
            viewSecond.setBackgroundResource(R.drawable.shape_circle_b1);
            viewThird.setBackgroundResource(R.drawable.shape_circle_b1);
            viewForthBg.setBackgroundResource(R.drawable.shape_circle_b1);
            viewForthLight.setBackgroundResource(R.drawable.shape_circle_light_b1);
            tvLevel3Name.setTextColor(getResources().getColor(R.color.color_B1));
            tvLevel3Score.setTextColor(getResources().getColor(R.color.color_B1));
        }

        // The label shows the raw score, not the offset within the segment.
        tvProgress.setText(String.valueOf(progress));

        setProgressLocation(progress, levelScores[0], levelScores[1], levelScores[2], levelScores[3], currentLevel);
    }
}
