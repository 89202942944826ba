package com.zalvitro.pi.community;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.Account;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.support.Views;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.information.ExploreFragment;
import com.zalvitro.pi.ui.question.DiscoverQuestionActivity;
import com.zalvitro.pi.ui.question.QuestionAnswerActivity;
import com.zalvitro.pi.ui.question.QuestionDetailActivity;
import com.zalvitro.pi.ui.release.ReleaseQuestionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import unnamed.QuestionAnswerBinding;
import unnamed.ReleaseQuestionBinding;

/** J51: an owner asks a question in a category, then answers it from the question's page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuestionTest {

    @Before
    public void setUp() {
        App.server();
    }

    @Test
    public void askAndAnswer() {
        Account.login("13800000001");
        MainActivity main = Ui.community();
        TabLayout pages = Ui.fragment(main, ExploreFragment.class).getView().findViewById(R.id.tab_layout);
        pages.getTabAt(2).select();
        App.idle();
        Ui.tap(Ui.awaitExact(main, "问答"));
        DiscoverQuestionActivity discover = App.next(DiscoverQuestionActivity.class);

        App.click(discover.binding.titleBar.getRightTextView());
        ReleaseQuestionActivity ask = App.next(ReleaseQuestionActivity.class);
        // the category popup: a category, one of its questions, then confirm
        Ui.tap(Ui.await("充电"));
        Ui.tap(Ui.await("快充"));
        App.click(App.find(R.id.question_category_confirm));
        ReleaseQuestionBinding binding = (ReleaseQuestionBinding) ask.binding;
        Views.type(binding.contentEdit, "快充桩充到多少电量比较合适？");
        App.click(binding.titleBar.getRightTextView());
        App.until("the question sent", ask::isFinishing);

        Ui.tapRow(Ui.await(discover, "快充桩充到多少电量比较合适？"));
        QuestionDetailActivity question = App.next(QuestionDetailActivity.class);
        Ui.tap(Ui.await(question, "写回答"));
        QuestionAnswerActivity answer = App.next(QuestionAnswerActivity.class);
        QuestionAnswerBinding a = (QuestionAnswerBinding) answer.binding;
        Views.type(a.answerInput, "一般充到百分之八十最省时间。");
        App.click(a.tipText);
        App.until("the answer sent", answer::isFinishing);
        Ui.scrollTo(question, "一般充到百分之八十最省时间。");
    }
}
