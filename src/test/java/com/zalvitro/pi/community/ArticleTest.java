package com.zalvitro.pi.community;

import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.Account;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.support.Views;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.information.ExploreFragment;
import com.zalvitro.pi.ui.richtext.RichTextEditorActivity;
import com.zalvitro.pi.ui.richtext.RichTextPreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.RichTextBaseBinding;
import unnamed.RichTextBinding4;

/** J50: an owner writes an article in the editor and previews it; without a cover it can't be published yet. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArticleTest {

    @Before
    public void setUp() {
        App.server();
    }

    @Test
    public void writeAnArticleAndPreviewIt() {
        Account.login("13800000001");
        MainActivity main = Ui.community();
        App.click(Ui.fragment(main, ExploreFragment.class).getView().findViewById(R.id.explore_release));
        App.until("the publish choices", () -> App.find(R.id.release) != null);
        App.click(App.find(R.id.release));
        RichTextEditorActivity editor = App.next(RichTextEditorActivity.class);
        RichTextBaseBinding binding = (RichTextBaseBinding) editor.binding;

        // "next" waits for a title and some text
        assertFalse(binding.titleBar.getRightTextView().isEnabled());
        Views.type(binding.etTitle, "湄洲岛环岛一日游");
        Views.type((EditText) binding.llContent.getChildAt(0), "早上从文甲码头出发，环岛一圈电量还剩一半。");
        App.until("next enabled", () -> binding.titleBar.getRightTextView().isEnabled());

        App.click(binding.titleBar.getRightTextView());
        RichTextPreviewActivity preview = App.next(RichTextPreviewActivity.class);
        Ui.await(preview, "湄洲岛环岛一日游");
        Ui.await(preview, "早上从文甲码头出发");
        // publishing needs a cover: an image in the text or a picked background
        assertFalse(((RichTextBinding4) preview.binding).titleBar.getRightTextView().isEnabled());
    }
}
