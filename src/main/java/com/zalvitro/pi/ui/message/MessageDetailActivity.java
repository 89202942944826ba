package com.zalvitro.pi.ui.message;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.MessageEvent;
import com.zalvitro.pi.model.message.PushRecordEntity;
import com.zalvitro.pi.model.message.PushRecordResponse;
import com.zalvitro.pi.ui.account.rules.WebActivity;
import com.zalvitro.pi.ui.information.YudoDayActivity;
import com.zalvitro.pi.ui.information.recommend.DynamicDetailActivity;
import com.zalvitro.pi.ui.message.adapter.MessageAdapter;
import com.zalvitro.pi.ui.question.QuestionAnswerEditActivity;
import com.zalvitro.pi.ui.question.QuestionDetailActivity;
import com.zalvitro.pi.ui.richtext.RichTextDetailActivity;
import com.zalvitro.pi.ui.vote.VoteActivity;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityMessageDetailBinding;
import unnamed.ResponseCallback;

public class MessageDetailActivity extends BaseActivity<ActivityMessageDetailBinding, MessageViewModel> implements ResponseCallback {
    /**
     * Request tags passed back to onResponseSuccess and onResponseFailure. Only GET_DATA responses
     * are handled there.
     */
    public static final int GET_DATA = 0, SET_READ = 1;
    /**
     * Requests ask for PAGE_SIZE items, since a shorter page ends load-more.
     */
    private static final int PAGE_SIZE = 8;
    /**
     * Next page to request. It is reset to 1 on refresh and advanced only after a non-empty page
     * is appended.
     */
    private int mPageNum = 1;

    private String mCurrentType;
    private ArrayList<PushRecordEntity> mData;
    private MessageAdapter messageAdapter;

    /**
     * Set from the message type in initData. At most one is true; when neither is, the general
     * list is shown.
     */
    private boolean isCommunity, isAct;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_message_detail;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    private void initRecycleView() {
        // Activity items open their URL and report the click, and community items route by message
        // type. The resType check runs in every mode, so one tap may start two activities.
        messageAdapter.setOnItemClickListener((adapter, view, position) -> {

            //点击事件处理
            PushRecordEntity data = (PushRecordEntity) adapter.getData().get(position);
            if (data != null) {
                if (isAct) {
                    Bundle bundle = new Bundle();
                    bundle.putString("web_url", data.getUrl());
                    startActivity(WebActivity.class, bundle);
                    viewModel.setActClick(data.getId());
                }
                if (isCommunity) {
                    Bundle bundle = new Bundle();
                    // Types 1, 2, 4, 5, 8, 9 and 16 open the post detail with the same extras, 3
                    // and 6 the question, 7 the answer editor, 11, 13-15, 19, 20 and 22 rich text,
                    // and 17, 18 and 21 a vote. Other types open nothing.
                    if (data.getMessageType() == 1 || data.getMessageType() == 2 || data.getMessageType() == 4) {
                        bundle.putLong("dynamic_post_id", data.getPostId());
                        bundle.putLong("user_id", data.getUserId());
                        startActivity(DynamicDetailActivity.class, bundle);
                    } else if (data.getMessageType() == 8 || data.getMessageType() == 9 || data.getMessageType() == 16) {
                        bundle.putLong("dynamic_post_id", data.getPostId());
                        bundle.putLong("user_id", data.getUserId());
                        startActivity(DynamicDetailActivity.class, bundle);
                    } else if (data.getMessageType() == 5) {
                        bundle.putLong("dynamic_post_id", data.getPostId());
                        bundle.putLong("user_id", data.getUserId());
                        startActivity(DynamicDetailActivity.class, bundle);
                    } else if (data.getMessageType() == 3 || data.getMessageType() == 6) {
                        // Stored as int, unlike the long post id above, so the receiver must read
                        // it with getInt.
                        bundle.putInt("question_id", data.getPostId());
                        bundle.putLong("user_id", data.getUserId());
                        startActivity(QuestionDetailActivity.class, bundle);
                    } else if (data.getMessageType() == 7) {
                        bundle.putString("question_info", data.getQuestionContent());
                        bundle.putInt("answer_id", data.getPostId());
                        startActivity(QuestionAnswerEditActivity.class, bundle);
                    } else if (data.getMessageType() == 11 || data.getMessageType() == 13 || data.getMessageType() == 14
                            || data.getMessageType() == 15 || data.getMessageType() == 19 || data.getMessageType() == 20 || data.getMessageType() == 22) {
                        // These screens take the id as a string.
                        bundle.putString("id", String.valueOf(data.getPostId()));
                        startActivity(RichTextDetailActivity.class, bundle);
                    } else if (data.getMessageType() == 17 || data.getMessageType() == 18 || data.getMessageType() == 21) {
                        bundle.putString("id", String.valueOf(data.getPostId()));
                        startActivity(VoteActivity.class, bundle);
                    }
                }
                if (data.getResType() == 2 || data.getResType() == 3 || data.getResType() == 4) {
                    Bundle bundle = new Bundle();
                    if (data.getResType() == 2) {
                        bundle.putString("id", data.getUrl());
                        startActivity(YudoDayActivity.class, bundle);
                    } else if (data.getResType() == 3) {
                        bundle.putString("id", data.getUrl());
                        startActivity(VoteActivity.class, bundle);
                    } else if (data.getResType() == 4) {
                        bundle.putString("web_url", data.getUrl());
                        bundle.putString("web_url_title", getString(R.string.title_car));
                        startActivity(WebActivity.class, bundle);
                    }
                }
            }
        });
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh restarts from page 1, and onResponseSuccess then clears the list before
            // appending.
            mPageNum = 1;
            if (isCommunity) {
                viewModel.getCommunityPushRecord(GET_DATA, mPageNum, PAGE_SIZE);
            } else if (isAct) {
                viewModel.getActPushRecord(GET_DATA, mPageNum, PAGE_SIZE);
            } else {
                viewModel.getPushRecord(GET_DATA, mPageNum, PAGE_SIZE, mCurrentType);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more asks for mPageNum as it stands, which already points past the last loaded
            // page.
            if (isCommunity) {
                viewModel.getCommunityPushRecord(GET_DATA, mPageNum, PAGE_SIZE);
            } else if (isAct) {
                viewModel.getActPushRecord(GET_DATA, mPageNum, PAGE_SIZE);
            } else {
                viewModel.getPushRecord(GET_DATA, mPageNum, PAGE_SIZE, mCurrentType);
            }

        });
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // Null when no extra is given. The constant-first comparisons below then fall through
            // to the general list with a null type.
            mCurrentType = getIntent().getStringExtra("message");
        }
        // The listeners read isCommunity and isAct when triggered, so registering them before the
        // flags are set still routes by mode.
        initRefreshLayout();
        mData = new ArrayList<>();

        if ("0004".equalsIgnoreCase(mCurrentType)) {
            isCommunity = true;
            messageAdapter = new MessageAdapter(R.layout.item_message_community, mData, mCurrentType);
        } else if ("0003".equalsIgnoreCase(mCurrentType)) {
            isAct = true;
            messageAdapter = new MessageAdapter(R.layout.item_message_act, mData, mCurrentType);
        } else {
            messageAdapter = new MessageAdapter(R.layout.item_message_detail, mData, mCurrentType);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(messageAdapter);
        initRecycleView();

        if (isCommunity) {
            viewModel.getCommunityPushRecord(GET_DATA, mPageNum, PAGE_SIZE);
        } else if (isAct) {
            viewModel.getActPushRecord(GET_DATA, mPageNum, PAGE_SIZE);
        } else {
            viewModel.getPushRecord(GET_DATA, mPageNum, PAGE_SIZE, mCurrentType);
        }
        viewModel.bindListener(this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        if ("0002".equalsIgnoreCase(mCurrentType))
            binding.titleBar.getCenterTextView().setText("车辆提醒");
        if ("0001".equalsIgnoreCase(mCurrentType))
            binding.titleBar.getCenterTextView().setText("系统通知");
        if ("0003".equalsIgnoreCase(mCurrentType))
            binding.titleBar.getCenterTextView().setText("官方活动");
        if ("0004".equalsIgnoreCase(mCurrentType))
            binding.titleBar.getCenterTextView().setText("社区消息");

        binding.titleBar.setListener((v, operationTag, content) -> {
            //点击左右侧按钮
            if (operationTag == 1 || operationTag == 2) {
                onBackPressed();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * 接收自定义的event
     *
     * @param msg 消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNewMsg(MessageEvent msg) {
        // Tag 1 reloads from page 1, so the result replaces the list.
        if (msg != null && msg.tag == 1) {
            mPageNum = 1;
            if (isCommunity) {
                viewModel.getCommunityPushRecord(GET_DATA, mPageNum, PAGE_SIZE);
            } else if (isAct) {
                viewModel.getActPushRecord(GET_DATA, mPageNum, PAGE_SIZE);
            } else {
                viewModel.getPushRecord(GET_DATA, mPageNum, PAGE_SIZE, mCurrentType);
            }
        }
    }

    @Override
    public void onResponseFailure(int tag, Object responseObj) {
        // Both indicators are stopped, since the failing request may be a refresh or a load-more.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // The empty view appears only when the first page fails. relativeLayout1 belongs to
        // activity mode, relativeLayout2 to the others.
        if (tag == GET_DATA && mPageNum == 1) {
            if (isAct) {
                binding.relativeLayout1.setVisibility(View.VISIBLE);
            } else {
                binding.relativeLayout2.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResponseSuccess(int tag, Object responseObj) {
        if (tag == GET_DATA) {
            binding.refreshLayout.finishRefresh();
            if (responseObj == null) {
                binding.refreshLayout.finishLoadMore();
                return;
            }
            PushRecordResponse response = (PushRecordResponse) responseObj;


            if (response == null) {
                return;
            }
            if (mPageNum > 1 && response.getPushRecordList() == null) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            // An empty first page shows the empty view and leaves mPageNum at 1.
            if (mPageNum == 1 && (response.getPushRecordList() == null || response.getPushRecordList().size() <= 0)) {
                //没有消息记录
                mData.clear();
                messageAdapter.notifyDataSetChanged();
                if (isAct) {
                    binding.relativeLayout1.setVisibility(View.VISIBLE);
                } else {
                    binding.relativeLayout2.setVisibility(View.VISIBLE);
                }
            } else {
                binding.relativeLayout1.setVisibility(View.GONE);
                binding.relativeLayout2.setVisibility(View.GONE);
                if (mPageNum == 1) {
                    // Page 1 replaces the list; later pages append.
                    mData.clear();
                }
                for (PushRecordEntity item : response.getPushRecordList()) {
                    // Entries whose isRead is "1" are reported with tag 1 (SET_READ), through the
                    // community call in community mode and the general call otherwise.
                    if ("1".equalsIgnoreCase(item.getIsRead())) {
                        if (viewModel != null) {
                            if (isCommunity) {
                                viewModel.setCommunityMsgReadStatus(1, item);
                            } else {
                                viewModel.setMsgReadStatus(1, item);
                            }
                        }
                    }
                }
                mData.addAll(response.getPushRecordList());
                messageAdapter.notifyDataSetChanged();
                mPageNum++;

                // Registers the item click listener again after every page.
                initRecycleView();

                // A page shorter than PAGE_SIZE is taken as the last one and stops further
                // load-more.
                if (response.getPushRecordList().size() < PAGE_SIZE) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
            }
        }
    }
}
