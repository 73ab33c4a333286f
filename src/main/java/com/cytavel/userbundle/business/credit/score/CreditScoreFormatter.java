/*
 * Turns a credit score change into display text, with the wording chosen by its type.
 */
package com.cytavel.userbundle.business.credit.score;

import android.content.Context;

import com.cytavel.userbundle.R;

/**
 * <p>
 *  信用分格式化
 * </p>
 */
public class CreditScoreFormatter
{
    public static String formatScore(Context context, int score, int scoreType)
    {
        // Type 1 fills the add template with the score, so a score of 5 is inserted as "5". Type
        // -1 uses the minus template, and type 0 uses a fixed text that ignores the score. Any
        // other type gives an empty string.
        if (scoreType == 1)
        {
            return context.getString(R.string.info_credit_score_add, String.valueOf(score));
        }
        else if (scoreType == -1)
        {
            return context.getString(R.string.info_credit_score_minus, String.valueOf(score));
        }
        else if (scoreType == 0)
        {
            return context.getString(R.string.info_credit_score_zero);
        }
        return "";
    }
}
