/*
 * Robolectric tests of the questions area reached from the community tab's essence page: asking
 * and answering, deleting one's own answer, editing an answer sent back in the messages, reporting
 * another owner's question and answer, and a login event keeping a tab's questions. discover opens
 * the questions page, firstQuestion opens the seed question from it, and ownAnswer adds an answer
 * record by userId 1 to that question on the stub server. Each test logs an owner in first, then
 * waits for text on screen with Ui.await or polls with App.until.
 */
package com.zalvitro.pi.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.LoginEvent;
import com.zalvitro.pi.support.Account;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.support.Views;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.information.ExploreFragment;
import com.zalvitro.pi.ui.message.MessageDetailActivity;
import com.zalvitro.pi.ui.question.DiscoverQuestionActivity;
import com.zalvitro.pi.ui.question.DiscoverQuestionFragment;
import com.zalvitro.pi.ui.question.QuestionAnswerActivity;
import com.zalvitro.pi.ui.question.QuestionAnswerEditActivity;
import com.zalvitro.pi.ui.question.QuestionDetailActivity;
import com.zalvitro.pi.ui.release.ReleaseQuestionActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.ActivityQuestionDetailBinding;
import unnamed.ActivityQuestionAnswerBinding;
import unnamed.ActivityQuestionAnswerEditBinding;
import unnamed.ActivityReleaseQuestionBinding;

/**
 * An owner asks a question in a category, then answers it from the question's page; he deletes his answer, edits
 * one the messages send back to him, and reports someone else's question and answer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuestionTest {

    @Before
    public void setUp() {
        // Called before each test, so every test starts against the stub server.
        App.server();
    }

    /** The questions page, from the community's essence tab. */
    private static DiscoverQuestionActivity discover(MainActivity main) {
        // Tab index 2 is selected, App.idle lets the page show, and only then is the exact "问答"
        // entry tapped.
        TabLayout pages = Ui.fragment(main, ExploreFragment.class).getView().findViewById(R.id.tab_layout);
        pages.getTabAt(2).select();
        App.idle();
        Ui.tap(Ui.awaitExact(main, "问答"));
        return App.next(DiscoverQuestionActivity.class);
    }

    /** The page of the seed question (asked by another owner, answered by the demo owner). */
    private static QuestionDetailActivity firstQuestion(MainActivity main) {
        // Waits for the seed question in the discover list and taps its row.
        Ui.tapRow(Ui.await(discover(main), "π3 首保需要做哪些项目？"));
        return App.next(QuestionDetailActivity.class);
    }

    /** An answer of the demo owner to the seed question; its id. */
    private static String ownAnswer(String text) {
        // The text is spliced into the JSON without escaping, so it must hold no quotes; the
        // answer belongs to question 1 and userId 1, and its new id is returned.
        return StubServer.addRecord("answers", "{\"questionId\":1,\"userId\":1,\"answerContent\":\"" + text
                + "\",\"images\":[],\"createTime\":\"2024-10-05 08:00:00\",\"answerStatus\":2}");
    }

    @Test
    public void askAndAnswer() {
        Account.login("13800000001");
        MainActivity main = Ui.community();
        DiscoverQuestionActivity discover = discover(main);

        // The title bar's right text opens the ask screen.
        App.click(discover.binding.titleBar.getRightTextView());
        ReleaseQuestionActivity ask = App.next(ReleaseQuestionActivity.class);
        // the category popup: a category, one of its questions, then confirm
        App.until("the category popup", () -> App.find(R.id.question_category_confirm) != null);
        // A category is tapped, then a question in it; only then is the confirm button tapped.
        Ui.tap(Ui.await("充电"));
        Ui.tap(Ui.await("快充"));
        App.click(App.find(R.id.question_category_confirm));
        ActivityReleaseQuestionBinding binding = (ActivityReleaseQuestionBinding) ask.binding;
        Views.type(binding.contentEdit, "快充桩充到多少电量比较合适？");
        // The right text sends the question; the screen closing marks it sent.
        App.click(binding.titleBar.getRightTextView());
        App.until("the question sent", ask::isFinishing);

        // The new question is looked for on the discover page, which is still open under the ask
        // screen.
        Ui.tapRow(Ui.await(discover, "快充桩充到多少电量比较合适？"));
        QuestionDetailActivity question = App.next(QuestionDetailActivity.class);
        Ui.tap(Ui.await(question, "写回答"));
        QuestionAnswerActivity answer = App.next(QuestionAnswerActivity.class);
        ActivityQuestionAnswerBinding a = (ActivityQuestionAnswerBinding) answer.binding;
        Views.type(a.answerInput, "一般充到百分之八十最省时间。");
        // tipText is the view tapped to send the answer.
        App.click(a.tipText);
        App.until("the answer sent", answer::isFinishing);
        // The answer must appear on the question's page, found by scrolling its list.
        Ui.scrollTo(question, "一般充到百分之八十最省时间。");
    }

    @Test
    public void theOwnerDeletesHisAnswer() {
        // The answer is added before the question opens, so its list includes it.
        ownAnswer("我在4S店做的首保，一个小时就好。");
        Account.login("13800000001");
        QuestionDetailActivity question = firstQuestion(Ui.community());

        // a tap on his own answer asks whether to delete it
        Ui.tapRow(Ui.scrollTo(question, "我在4S店做的首保"));
        // Tapping his own answer shows a confirmation before anything is deleted.
        Ui.await("确定删除这个回答吗？");
        App.click(App.find(R.id.views_tv_do_withdraw));
        // Once the answer's text is gone, the seed answer must still be shown.
        App.until("the answer gone", () -> Ui.text(question, "我在4S店做的首保") == null);
        Ui.scrollTo(question, "主要是检查底盘、制动液和空调滤芯");
    }

    @Test
    public void anAnswerSentBackIsEditedFromTheMessages() {
        String id = ownAnswer("首保去哪都行。");
        // The message carries the answer's id in postId and the question text, which the editor
        // shows without another lookup.
        StubServer.addRecord("messages", "{\"userId\":1,\"category\":\"0004\",\"title\":\"审核通知\",\"content\":\"你的回答未通过审核，请修改后重新提交\","
                + "\"pushTime\":\"2024-10-05 09:00:00\",\"messageType\":7,\"postId\":" + id + ",\"questionContent\":\"π3 首保需要做哪些项目？\"}");
        Account.login("13800000001");
        MainActivity main = Ui.community();
        Ui.tap(Ui.exact(main.getWindow().getDecorView(), "消息"));
        // Here the community messages entry is looked up on the main screen's own views.
        App.click(main.findViewById(R.id.msg_community));
        MessageDetailActivity messages = App.next(MessageDetailActivity.class);
        Ui.tapRow(Ui.await(messages, "你的回答未通过审核"));

        // the editor shows the question and the answer as it stands
        QuestionAnswerEditActivity edit = App.next(QuestionAnswerEditActivity.class);
        ActivityQuestionAnswerEditBinding binding = (ActivityQuestionAnswerEditBinding) edit.binding;
        assertEquals("π3 首保需要做哪些项目？", binding.questionText.getText().toString());
        // The editor fills the answer after it opens, so the old text is polled for before typing
        // over it.
        App.until("the answer", () -> "首保去哪都行。".contentEquals(binding.contentEdit.getText()));
        Views.type(binding.contentEdit, "首保在任一授权服务店都能做，记得带上保养手册。");
        App.click(binding.submitButton);
        App.until("the answer sent", edit::isFinishing);
        assertEquals("回答成功", ShadowToast.getTextOfLatestToast());

        // the question shows the changed answer
        messages.finish();
        Ui.tap(Ui.exact(main.getWindow().getDecorView(), "社区"));
        QuestionDetailActivity question = firstQuestion(main);
        Ui.scrollTo(question, "记得带上保养手册");
        // After the edit the old wording must be gone, not shown next to the new one.
        assertNull(Ui.text(question, "首保去哪都行。"));
    }

    @Test
    public void reportSomeoneElsesQuestionAndAnswer() {
        Account.login("13800000002");
        QuestionDetailActivity question = firstQuestion(Ui.community());

        // the question: its menu's report
        Ui.await(question, "π3 首保需要做哪些项目？");
        App.click(((ActivityQuestionDetailBinding) question.binding).includeSecond.thirdImage);
        App.until("the menu", () -> App.find(R.id.share_layout_report) != null && App.find(R.id.share_layout_report).isShown());
        App.click(App.find(R.id.share_layout_report));
        Ui.await("举报成功");
        // The notice is closed and waited on until gone, so the later wait for the same text sees
        // the answer's report.
        App.click(App.find(R.id.views_tv_known));
        App.until("the notice closed", () -> Ui.text("举报成功") == null);

        // an answer: a tap on it offers only the report
        Ui.tapRow(Ui.scrollTo(question, "主要是检查底盘、制动液和空调滤芯"));
        // Tapping another owner's answer offers a report entry, tapped by its text.
        Ui.tap(Ui.await("举报"));
        Ui.await("举报成功");
    }

    @Test
    public void aLoginKeepsTheQuestionsOfTheTab() {
        Account.login("13800000002");
        DiscoverQuestionActivity discover = discover(Ui.community());
        View all = Ui.fragment(discover, DiscoverQuestionFragment.class).getView();
        App.until("the questions of the first tab", () -> Ui.text(all, "π3 首保需要做哪些项目？") != null);

        // a login (here from another screen) reloads the tab with its own questions
        EventBus.getDefault().post(new LoginEvent());
        // After 3000 ms of settling, the same page view must still show the seed question.
        App.settle(3000);
        assertNotNull(Ui.text(all, "π3 首保需要做哪些项目？"));
    }
}
