/*
 * Checks that HelpAdapter shows a help entry's title, joins its parts into one text with blank
 * lines between paragraphs and 14-size sub-titles, and opens or closes that text and its arrow on
 * each row click.
 */
package com.garnorio.ccpay.adapter;

import static org.junit.Assert.*;

import android.app.*;
import android.text.*;
import android.text.style.*;
import android.view.*;
import android.widget.*;

import com.garnorio.ccpay.bean.HelpBean;
import com.garnorio.ccpay.bean.HelpContentBean;
import com.garnorio.pay.sdk.help.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class HelpAdapterTest {

    private static HelpContentBean part(String title, String content) {
        HelpContentBean bean = new HelpContentBean();
        bean.title = title;
        bean.content = content;
        return bean;
    }

    @Test
    public void paragraphsSubTitlesAndExpandCollapse() {
        Activity activity = Lists.activity();
        HelpBean help = new HelpBean();
        help.title = "如何充值";
        // Splitting "a\n\n b \nc" on line breaks gives a, empty, " b " and c. The empty piece is
        // dropped and " b " keeps its spaces. The second part has no sub-title.
        help.contents = Arrays.asList(part("第一步", "a\n\n b \nc"), part(null, "d"));
        View row = Lists.row(Lists.show(new ListView(activity), new HelpAdapter(activity, new ArrayList<>(Arrays.asList(help)))), 0);

        assertEquals("如何充值", Lists.text(row, R.id.lion_layout_title_help));
        TextView content = (TextView) row.findViewById(R.id.lion_layout_content_help);
        // 空段落去掉, 段间空一行; 小标题单独一行, 字号 14dip
        assertEquals("\n第一步\n\na\n\n b \n\nc\n\nd\n", content.getText().toString());
        Spanned text = (Spanned) content.getText();
        // Only the first part has a sub-title, so exactly one size span is expected.
        AbsoluteSizeSpan size = text.getSpans(0, text.length(), AbsoluteSizeSpan.class)[0];
        assertEquals("第一步", text.subSequence(text.getSpanStart(size), text.getSpanEnd(size)).toString());
        assertEquals(14, size.getSize());

        View arrow = row.findViewById(R.id.lion_layout_arrow_help);
        // Rows start collapsed.
        assertEquals(View.GONE, content.getVisibility());
        for (boolean open : new boolean[]{true, false}) {
            // The first click opens the content and the second closes it; the arrow's selected
            // state follows each time.
            row.performClick();
            assertEquals(open ? View.VISIBLE : View.GONE, content.getVisibility());
            assertEquals(open, arrow.isSelected());
        }
    }
}
