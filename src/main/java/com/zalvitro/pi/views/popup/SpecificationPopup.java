/*
 * Shows a bottom sheet where the user picks a product spec, an optional second-level option and a
 * quantity, then passes the choice to a listener. The constructor inflates the layout and calls
 * bindEvent. bindEvent shows the goods price and image, builds a tag list for each level and wires
 * the buttons. The two adapters hold the checked names plus the stock, per-person limit, id and
 * price of the current combination, all read from JSON entries whose options text matches the
 * checked spec name. Every selection change reruns hasChoose for the summary line and re-tints the
 * plus and minus icons using the same caps the quantity buttons apply. The add button first points
 * the user at an unchosen level, and only then reports names, id, quantity and price and
 * dismisses.
 */
package com.zalvitro.pi.views.popup;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.shopping.GoodsDetail;
import com.zalvitro.pi.model.shopping.GoodsDetail.JsonData;
import com.zalvitro.pi.model.shopping.GoodsDetail.Specs;
import com.zalvitro.pi.utils.LoginUtils;
import com.zalvitro.pi.utils.PriceSpanUtils;
import com.zalvitro.pi.utils.ScreenUtils3;

import java.math.BigDecimal;
import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

import unnamed.UserSession;

/**
 * 规格选择
 */

public class SpecificationPopup extends BasePopupWindow {
    /**
     * Receives the final choice: both level names (the second is empty or null without a relation
     * row), whether the option level supplied id and price, that id and price, and the quantity.
     */
    public interface OnItemClickListener {
        void onItemClick(String spec1, String spec2, boolean isOptionFlag, long specId, long count, double price);
    }

    /**
     * Assigned only after setContentView, so anything reached from onCreateContentView must not
     * read it.
     */
    Context mContext;

    ImageView goodsImage;
    TextView pointsText;
    TextView priceText;
    TextView chosenText;
    TextView specsTitle;
    TextView optionsTitle;
    TextView quantityText;
    TextView addToCartButton;
    LinearLayout minusButton;
    LinearLayout plusButton;
    ImageView plusImage;
    ImageView minusImage;
    RecyclerView specsRecycler;
    RecyclerView optionsRecycler;

    SpecsAdapter specsAdapter;
    OptionsAdapter optionsAdapter;

    /**
     * Goods-level price, shown again whenever the current combination has no price of its own (its
     * price still -1).
     */
    double realPrice;
    /**
     * Name of the spec tag highlighted as a hint when add is tapped with no spec chosen; any spec
     * tap clears it.
     */
    String selectedSpecs;
    /**
     * Name of the option tag highlighted as a hint when add is tapped with a spec but no option
     * chosen; any option tap clears it.
     */
    String selectedOptionName;

    /**
     * When true, every tag and both quantity buttons are shown disabled, and so is the add button;
     * a choice can then only be set through setChooseDataIntoView.
     */
    boolean readOnly;
    /**
     * True only when the first option has both a relation title and a name. The option level then
     * supplies id and price; otherwise the spec level does.
     */
    boolean hasOptionRelation = false;

    private OnItemClickListener clickListener;

    public SpecificationPopup(Context context, GoodsDetail goodsDetail, boolean readOnly) {
        super(context);
        // The layout must exist before bindEvent's findViewById calls; mContext is not yet set at
        // this point.
        setContentView(onCreateContentView());
        this.mContext = context;
        this.readOnly = readOnly;

        // Dims the screen behind the sheet with half-transparent black. Outside taps close the
        // popup instead of reaching the views underneath, and the back key closes it too.
        setBackgroundColor(Color.parseColor("#80000000"));
        setPopupGravity(Gravity.BOTTOM);
        setOutSideTouchable(false);
        setOutSideDismiss(true);
        setBackPressEnable(true);
        setAlignBackground(true);
        setAlignBackgroundGravity(Gravity.BOTTOM);
        bindEvent(goodsDetail);
    }

    private void bindEvent(GoodsDetail goodsDetail) {
        goodsImage = findViewById(R.id.goods_image);
        pointsText = findViewById(R.id.points_text);
        priceText = findViewById(R.id.price_text);
        chosenText = findViewById(R.id.chosen_specification);
        quantityText = findViewById(R.id.quantity_text);
        addToCartButton = findViewById(R.id.add_to_cart);
        plusButton = findViewById(R.id.plus_button);
        minusButton = findViewById(R.id.minus_button);
        plusImage = findViewById(R.id.plus_icon);
        minusImage = findViewById(R.id.minus_icon);
        specsTitle = findViewById(R.id.specification1_title);
        optionsTitle = findViewById(R.id.specification2_title);
        specsRecycler = findViewById(R.id.specification1_recycler);
        optionsRecycler = findViewById(R.id.specification2_recycler);

        // The listeners capture goodsDetail so that add-to-cart can later scan its spec and option
        // lists for hint candidates.
        setChooseClick(goodsDetail);

        // The goods-level price is shown first; showSpecsTags may replace it below when exactly
        // one combination exists.
        realPrice = goodsDetail.getRealPrice();
        // An empty URL is passed when the image list is null or empty.
        setImage(ObjectUtils.isEmpty(goodsDetail.getImage()) ? "" : goodsDetail.getImage().get(0));
        setPoints(goodsDetail.getRealPrice());
        setPrice(goodsDetail.getOriginalPrice());

        // The spec row shows only with at least one spec; its title is taken from the first spec's
        // getSpecs text.
        if (goodsDetail.getSpecsList() == null || goodsDetail.getSpecsList().size() <= 0) {
            specsTitle.setVisibility(View.GONE);
            specsRecycler.setVisibility(View.GONE);
        } else {
            specsTitle.setVisibility(View.VISIBLE);
            specsRecycler.setVisibility(View.VISIBLE);
            specsTitle.setText(goodsDetail.getSpecsList().get(0).getSpecs());
            showSpecsTags(goodsDetail);
        }

        if (goodsDetail.getOptionsList() == null || goodsDetail.getOptionsList().size() <= 0) {
            optionsTitle.setVisibility(View.GONE);
            optionsRecycler.setVisibility(View.GONE);
        } else {
            // The option row needs a relation title and a name on the first option. Otherwise it
            // stays hidden and no options adapter is created, and option data is instead matched
            // by spec name through the specs adapter.
            if (TextUtils.isEmpty(goodsDetail.getOptionsList().get(0).getRelationOptions())
                    || TextUtils.isEmpty(goodsDetail.getOptionsList().get(0).getName())) {
                optionsTitle.setVisibility(View.GONE);
                optionsRecycler.setVisibility(View.GONE);
            } else {
                optionsTitle.setVisibility(View.VISIBLE);
                optionsRecycler.setVisibility(View.VISIBLE);
                hasOptionRelation = true;
                optionsTitle.setText(goodsDetail.getOptionsList().get(0).getRelationOptions());
                showOptionsTags(goodsDetail.getOptionsList());
            }
        }

        // Without a relation row, the specs adapter resolves price, id and purchase limit itself.
        // It matches its checked name against the first option's JSON entries. This must run after
        // showSpecsTags, which creates the adapter.
        if (specsAdapter != null && !hasOptionRelation) {
            specsAdapter.setOptionsData(goodsDetail.getOptionsList());
        }

        // Fills the summary line from any preselected names, such as a single spec preselected by
        // showSpecsTags.
        hasChoose();
        setData();

        // Read-only mode disables both quantity buttons and greys both icons, and the add button
        // gets a disabled background. Tag rows apply their own read-only greying while binding.
        if (readOnly) {
            plusButton.setEnabled(false);
            minusButton.setEnabled(false);
            setPlusImageResource(false);
            setMinusImageResource(false);
            addToCartButton.setEnabled(false);
            addToCartButton.setBackground(getContext().getResources().getDrawable(R.drawable.item_tag_have_no_shadow_over_100dp));
        }
    }

    /**
     * Rebuilds the summary line from both adapters' checked names, each wrapped in curly quotes.
     * Example: spec Red with no option formats the chosen string with “Red” and an empty second
     * argument; with neither chosen, the prompt shows in red.
     */
    private void hasChoose() {
        String specs = "";
        if (specsAdapter != null && !TextUtils.isEmpty(specsAdapter.getChecked())) {
            specs = "“" + specsAdapter.getChecked() + "”";
        }

        String options = "";
        if (optionsAdapter != null && !TextUtils.isEmpty(optionsAdapter.getChecked())) {
            options = "“" + optionsAdapter.getChecked() + "”";
        }

        if (TextUtils.isEmpty(specs) && TextUtils.isEmpty(options)) {
            chosenText.setText(R.string.choose_specification);
            chosenText.setTextColor(ContextCompat.getColor(mContext, R.color.main_red_FF512A));
        } else {
            chosenText.setText(String.format(mContext.getString(R.string.chosen_specification), specs, options));
            chosenText.setTextColor(ContextCompat.getColor(mContext, R.color.main_black_333333));
        }
    }

    /**
     * Wires the add, plus and minus buttons. All three read the quantity back from quantityText,
     * which is the only place the count is kept, so that text must always hold a plain integer.
     */
    private void setChooseClick(GoodsDetail goodsDetail) {
        addToCartButton.setOnClickListener(v -> {
            // Without a session the login flow starts and the popup stays open.
            if (!UserSession.iamLoggedIn()) {
                LoginUtils.loginWithFinishToCurrent();
                return;
            }

            if (clickListener == null) {
                return;
            }

            // A name may be null when an adapter exists but nothing has been chosen in it.
            String specs = specsAdapter != null ? specsAdapter.getChecked() : "";
            String options = optionsAdapter != null ? optionsAdapter.getChecked() : "";

            // The first unchosen level wins. With no spec chosen, the first in-stock spec becomes
            // the hint and the tap ends without ordering, even when no spec has stock.
            if (TextUtils.isEmpty(specs) && specsAdapter != null) {
                for (GoodsDetail.Specs spec : goodsDetail.getSpecsList()) {
                    if (spec.getGoodsNum() > 0) {
                        selectedSpecs = spec.getOptions();
                        if (specsAdapter != null) {
                            specsAdapter.notifyDataSetChanged();
                        }
                        break;
                    }
                }
                return;
            } else if (TextUtils.isEmpty(options) && goodsDetail.getOptionsList() != null) {
                for (GoodsDetail.Options option : goodsDetail.getOptionsList()) {
                    for (GoodsDetail.JsonData jsonData : option.getJsonObjectList()) {
                        // An entry matches on the exact spec name and must have stock left.
                        if (TextUtils.equals(specs, jsonData.getOptions()) && jsonData.getGoodsNum() > 0) {
                            selectedOptionName = option.getName();
                            if (optionsAdapter != null) {
                                optionsAdapter.notifyDataSetChanged();
                            }
                            break;
                        }
                    }
                    // Stops the outer scan once a hint name is set.
                    if (!TextUtils.isEmpty(selectedOptionName)) {
                        break;
                    }
                }
                if (hasOptionRelation) {
                    return;
                }
            }

            long quantity = Long.parseLong(quantityText.getText().toString());
            // checkError reloads price, id and limit for the checked spec from the first option's
            // JSON. A spec that was preselected or restored, rather than tapped, has not loaded
            // these yet.
            if (specsAdapter != null) {
                specsAdapter.checkError();
            }

            long specificationId1 = specsAdapter != null ? specsAdapter.getSpecificationId() : 0;
            long specificationId2 = optionsAdapter != null ? optionsAdapter.getSpecificationId() : 0;
            // Id and price come from the level that owns them: the option level with a relation
            // row, the spec level otherwise. Unset values (-1 for the spec level, 0 for the option
            // id) are passed on as they are.
            long specificationId = hasOptionRelation ? specificationId2 : specificationId1;

            double price1 = specsAdapter != null ? specsAdapter.getPrice() : 0.00;
            double price2 = optionsAdapter != null ? optionsAdapter.getPrice() : 0.00;
            double price = hasOptionRelation ? price2 : price1;

            clickListener.onItemClick(specs, options, hasOptionRelation, specificationId, quantity, price);
            // The popup closes only after the listener has the choice.
            dismiss();
        });

        // The cap is min(stock, per-person limit, 99), a limit of 0 or less counting as none.
        // Example: stock 5, limit 3. Quantity 2 goes to 3, then further taps leave it at 3 and
        // show the limit toast.
        plusButton.setOnClickListener(v -> {
            long quantity = Long.parseLong(quantityText.getText().toString());

            boolean enable = true;
            // With both levels present, the checked option's stock and limit set the cap. While no
            // option is loaded its stock is -1, so the spec stock alone caps the count, and a spec
            // stock still at -1 lets the count rise freely.
            if (specsAdapter != null && optionsAdapter != null) {
                long optionsStock = purchasable(optionsAdapter.getGoodsCount(), optionsAdapter.getPersonLimitCount());
                if (quantity < Math.min(optionsStock, 99)) {
                    quantityText.setText(String.valueOf(++quantity));
                    if (quantity >= Math.min(optionsStock, 99)) {
                        enable = false;
                    }
                } else {
                    if (optionsAdapter.getGoodsCount() <= 0) {
                        if (quantity < Math.min(specsAdapter.getGoodsCount(), 99)) {
                            quantityText.setText(String.valueOf(++quantity));
                            if (quantity >= Math.min(specsAdapter.getGoodsCount(), 99)) {
                                enable = false;
                            }
                        } else {
                            if (specsAdapter.getGoodsCount() <= 0) {
                                quantityText.setText(String.valueOf(++quantity));
                            } else {
                                enable = false;
                            }
                        }
                    } else {
                        enable = false;
                    }
                }
            } else if (specsAdapter != null && !hasOptionRelation) {
                long specsStock = purchasable(specsAdapter.getGoodsCount(), specsAdapter.getPersonLimitCount());
                if (quantity < Math.min(specsStock, 99)) {
                    quantityText.setText(String.valueOf(++quantity));
                    if (quantity >= Math.min(specsStock, 99)) {
                        enable = false;
                    }
                } else {
                    if (specsAdapter.getGoodsCount() <= 0) {
                        quantityText.setText(String.valueOf(++quantity));
                    } else {
                        enable = false;
                    }
                }
            } else {
                quantityText.setText(String.valueOf(++quantity));
            }

            // A grey plus stays clickable below 99 (see setPlusImageResource), so each further tap
            // lands here again and repeats the toast. No toast shows once the count has reached
            // 99.
            setPlusImageResource(enable);
            if (!enable && Long.parseLong(quantityText.getText().toString()) < 99) {
                showToast();
            }
            // Minus turns on as soon as the count passes 1.
            setMinusImageResource(quantity > 1);
        });

        minusButton.setOnClickListener(v -> {
            long quantity = Long.parseLong(quantityText.getText().toString());
            // Above 1 the count drops and plus turns back on, since a lower count is never above a
            // cap.
            if (quantity > 1) {
                quantityText.setText(String.valueOf(--quantity));
                setMinusImageResource(quantity > 1);
                setPlusImageResource(true);
            } else {
                setMinusImageResource(false);
                if (specsAdapter != null && optionsAdapter != null) {
                    long optionsStock = purchasable(optionsAdapter.getGoodsCount(), optionsAdapter.getPersonLimitCount());
                    if (quantity < Math.min(optionsStock, 99)) {
                        setPlusImageResource(true);
                    } else {
                        if (optionsAdapter.getGoodsCount() <= 0) {
                            if (quantity < Math.min(specsAdapter.getGoodsCount(), 99)) {
                                setPlusImageResource(true);
                            } else {
                                setPlusImageResource(specsAdapter.getGoodsCount() <= 0);
                            }
                        } else {
                            setPlusImageResource(false);
                        }
                    }
                } else if (specsAdapter != null && !hasOptionRelation) {
                    long specsStock = purchasable(specsAdapter.getGoodsCount(), specsAdapter.getPersonLimitCount());
                    if (quantity < Math.min(specsStock, 99)) {
                        setPlusImageResource(true);
                    } else {
                        setPlusImageResource(specsAdapter.getGoodsCount() <= 0);
                    }
                } else {
                    setPlusImageResource(true);
                }
            }
        });
    }

    /**
     * Loads the goods picture center-cropped with 4dp rounded corners; the default drawable shows
     * as the placeholder.
     */
    private void setImage(String url) {
        Glide.with(getContext())
                .load(url)
                .placeholder(R.drawable.default_avatar)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtils3.dp2px(4.0F))))
                .into(goodsImage);
    }

    /**
     * Enables or disables minus and tints its icon red or grey. From API 21 the ImageView tint
     * list is used; older versions tint a wrapped copy of the drawable, since setImageTintList is
     * not available there.
     */
    private void setMinusImageResource(boolean enable) {
        if (Build.VERSION.SDK_INT >= 21) {
            minusImage.setImageResource(R.drawable.minus_icon);
            if (enable) {
                minusButton.setEnabled(true);
                minusImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.main_red_FF512A)));
            } else {
                minusButton.setEnabled(false);
                minusImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.main_grey_999999)));
            }
        } else {
            Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(mContext, R.drawable.minus_icon));
            if (enable) {
                minusButton.setEnabled(true);
                DrawableCompat.setTint(drawable, ContextCompat.getColor(mContext, R.color.main_red_FF512A));
            } else {
                minusButton.setEnabled(false);
                DrawableCompat.setTint(drawable, ContextCompat.getColor(mContext, R.color.main_grey_999999));
            }
            minusImage.setImageDrawable(drawable);
        }
    }

    /**
     * How many one person may buy: the stock, capped by the per-person limit. A limit of 0 or
     * less (none, or not yet known) leaves only the stock.
     */
    private static long purchasable(long goodsCount, long personLimitCount) {
        return personLimitCount > 0 ? Math.min(goodsCount, personLimitCount) : goodsCount;
    }

    /**
     * Tints like setMinusImageResource, but turning it off disables the button only at 99 or more.
     * Below 99, plus stays clickable while grey so that its click handler can still show the limit
     * toast.
     */
    private void setPlusImageResource(boolean enable) {
        if (Build.VERSION.SDK_INT >= 21) {
            plusImage.setImageResource(R.drawable.plus_icon);
            if (enable) {
                plusButton.setEnabled(true);
                plusImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.main_red_FF512A)));
            } else {
                if (Long.parseLong(quantityText.getText().toString()) >= 99) {
                    plusButton.setEnabled(false);
                }
                plusImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.main_grey_999999)));
            }
        } else {
            Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(mContext, R.drawable.plus_icon));
            if (enable) {
                plusButton.setEnabled(true);
                DrawableCompat.setTint(drawable, ContextCompat.getColor(mContext, R.color.main_red_FF512A));
            } else {
                if (Long.parseLong(quantityText.getText().toString()) >= 99) {
                    plusButton.setEnabled(false);
                }
                DrawableCompat.setTint(drawable, ContextCompat.getColor(mContext, R.color.main_grey_999999));
            }
            plusImage.setImageDrawable(drawable);
        }
    }

    /**
     * Shows an amount in the main price span. The highlight colour is made transparent so no
     * highlight is drawn behind the span when it is tapped.
     */
    private void setPoints(double points) {
        pointsText.setText(PriceSpanUtils.getBlackGoodsPPSpan18(getContext(), BigDecimal.valueOf(points), 0L));
        pointsText.setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));
    }

    /**
     * Builds the original-price label followed by the amount in light grey. Going through
     * String.valueOf keeps the short decimal form: 0.1 stays 0.1 instead of the double's long
     * binary expansion.
     */
    private void setPrice(double price) {
        SpanUtils spanUtils = new SpanUtils().append(getContext().getString(R.string.original_price));
        PriceSpanUtils.getPriceSpan(getContext(), spanUtils, new BigDecimal(String.valueOf(price)), R.dimen.sp_14, R.dimen.sp_12, R.color.main_grey_D7D7D7, R.color.main_grey_D7D7D7, false, false);
        priceText.setText(spanUtils.create());
    }

    /**
     * Tags wrap left to right over as many rows as needed, centred vertically in each row.
     */
    private void showSpecsTags(GoodsDetail goodsDetail) {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setAlignItems(AlignItems.CENTER);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        specsRecycler.setLayoutManager(layoutManager);

        // A single spec is preselected with its stock. If there is also exactly one option with
        // JSON entries, that option's first entry supplies limit, id and price, and its price
        // replaces the goods price. With several specs nothing is preselected, and stock, limit,
        // id and price stay -1.
        if (goodsDetail.getSpecsList().size() == 1) {
            if (goodsDetail.getOptionsList() != null && goodsDetail.getOptionsList().size() == 1
                    && !ObjectUtils.isEmpty(goodsDetail.getOptionsList().get(0).getJsonObjectList())) {
                specsAdapter = new SpecsAdapter(goodsDetail.getSpecsList(),
                        goodsDetail.getSpecsList().get(0).getOptions(),
                        goodsDetail.getSpecsList().get(0).getGoodsNum(),
                        goodsDetail.getOptionsList().get(0).getJsonObjectList().get(0).getPersonLimitNum(),
                        goodsDetail.getOptionsList().get(0).getJsonObjectList().get(0).getId(),
                        goodsDetail.getOptionsList().get(0).getJsonObjectList().get(0).getRealPrice());
                setPoints(goodsDetail.getOptionsList().get(0).getJsonObjectList().get(0).getRealPrice());
            } else {
                specsAdapter = new SpecsAdapter(goodsDetail.getSpecsList(),
                        goodsDetail.getSpecsList().get(0).getOptions(),
                        goodsDetail.getSpecsList().get(0).getGoodsNum());
            }
        } else {
            specsAdapter = new SpecsAdapter(goodsDetail.getSpecsList());
        }
        specsRecycler.setAdapter(specsAdapter);
    }
    /**
     * Uses the same wrapping layout as the spec row.
     */
    private void showOptionsTags(List<GoodsDetail.Options> optionsList) {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setAlignItems(AlignItems.CENTER);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        optionsRecycler.setLayoutManager(layoutManager);

        // A single option is preselected by name only. Its stock, limit, id and price are filled
        // in later, when its row binds against the checked spec's JSON entry.
        if (optionsList.size() == 1) {
            optionsAdapter = new OptionsAdapter(optionsList, optionsList.get(0).getName());
        } else {
            optionsAdapter = new OptionsAdapter(optionsList);
        }
        optionsRecycler.setAdapter(optionsAdapter);
    }

    private void setData() { }

    /**
     * The toast number is the same cap the plus button uses, without the 99 ceiling. Example:
     * stock 8, limit 5 shows 5. A limit still at -1 or 0 falls back to stock.
     * Nothing shows when the result is 0 or less.
     */
    private void showToast() {
        long max = 0;
        // The option level is asked first whenever it exists. With no option loaded its stock is
        // -1, so max is -1 and no toast shows.
        if (optionsAdapter != null) {
            max = purchasable(optionsAdapter.getGoodsCount(), optionsAdapter.getPersonLimitCount());
        } else if (specsAdapter != null && !hasOptionRelation) {
            max = purchasable(specsAdapter.getGoodsCount(), specsAdapter.getPersonLimitCount());
        }
        if (max > 0) {
            ToastUtils.showWarningShort(String.format(getContext().getString(R.string.goods_quantity), max));
        }
    }

    /**
     * Runs from the constructor before any field is set, so it only inflates the layout.
     */
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_specification);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Slides the sheet down out of view over 300 ms.
        return AnimationHelper.asAnimation().withTranslation(new TranslationConfig().from(Direction.IDLE).to(Direction.BOTTOM).duration(300)).toDismiss();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides the sheet up from the bottom over 300 ms.
        return AnimationHelper.asAnimation().withTranslation(new TranslationConfig().from(Direction.BOTTOM).to(Direction.IDLE).duration(300)).toShow();
    }

    /**
     * Restores an earlier choice: the summary text, quantity and shown price are set directly from
     * the arguments. The isSpec2 path needs both adapters and does nothing otherwise. Stock and
     * price inside the adapters are not set here; the options adapter reloads them when it
     * rebinds, and checkError does so for the spec level on add.
     */
    public void setChooseDataIntoView(String choose, String spec1, String spec2, boolean isSpec2, long specId, long count, double price) {
        chosenText.setText(choose);
        quantityText.setText(String.valueOf(count));
        setPoints(price);
        if (isSpec2) {
            if (specsAdapter != null && optionsAdapter != null) {
                specsAdapter.setChecked(spec1);
                optionsAdapter.setCheckedAndSpecificationId(spec2, specId);
            }
        } else {
            if (specsAdapter != null) {
                specsAdapter.setCheckedAndSpecificationId(spec1, specId);
            }
        }
    }

    /**
     * Without a listener, add-to-cart stops after the login check.
     */
    public void setClick(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Tag list for the spec level. It holds the checked spec name and that spec's stock and, when
     * there is no relation row, the limit, id and price. A -1 in any of these means not yet known.
     */
    private class SpecsAdapter extends RecyclerView.Adapter<TagViewHolder> {
        /**
         * Set only through setOptionsData when there is no relation row; while null, checkError
         * and the tap lookup find nothing.
         */
        private List<GoodsDetail.Options> optionsList;
        private List<Specs> specs;
        private String checkedName;
        private long goodsCount = -1, personLimitCount = -1;
        long specificationId = -1;
        private double price = -1;

        /**
         * Nothing preselected; used when there are several specs.
         */
        public SpecsAdapter(List<Specs> specs) {
            this.specs = specs;
        }

        /**
         * Single spec with a single option: everything is preselected.
         */
        public SpecsAdapter(List<Specs> specs, String checkedName, long goodsCount, long personLimitCount, long specificationId, double price) {
            this.specs = specs;
            this.checkedName = checkedName;
            this.goodsCount = goodsCount;
            this.personLimitCount = personLimitCount;
            this.specificationId = specificationId;
            this.price = price;
        }

        /**
         * Single spec without a usable option: only the name and stock are set, and limit, id and
         * price stay -1.
         */
        public SpecsAdapter(List<Specs> specs, String checkedName, long goodsCount) {
            this.specs = specs;
            this.checkedName = checkedName;
            this.goodsCount = goodsCount;
        }

        /**
         * Looks for an entry whose options text equals the checked name. If none matches, the old
         * values are kept, and stock is never touched here.
         */
        public void checkError() {
            if (!TextUtils.isEmpty(checkedName) && !ObjectUtils.isEmpty(optionsList) && !ObjectUtils.isEmpty(optionsList.get(0))) {
                for (JsonData jsonData : optionsList.get(0).getJsonObjectList()) {
                    if (checkedName.equals(jsonData.getOptions())) {
                        price = jsonData.getRealPrice();
                        specificationId = jsonData.getId();
                        personLimitCount = jsonData.getPersonLimitNum();
                        break;
                    }
                }
            }
        }

        public String getChecked() {
            return checkedName;
        }

        public long getSpecificationId() {
            return specificationId;
        }

        public long getGoodsCount() {
            return goodsCount;
        }

        public long getPersonLimitCount() {
            return personLimitCount;
        }

        /**
         * Sets the name only; stock, limit, id and price keep their previous values.
         */
        public void setChecked(String checked) {
            this.checkedName = checked;
            notifyDataSetChanged();
        }

        public double getPrice() {
            return price;
        }

        /**
         * Sets the name and id but leaves stock, limit and price unchanged.
         */
        public void setCheckedAndSpecificationId(String checked, long specificationId) {
            this.checkedName = checked;
            this.specificationId = specificationId;
            notifyDataSetChanged();
        }

        public void setOptionsData(List<GoodsDetail.Options> optionsList) {
            this.optionsList = optionsList;
            notifyDataSetChanged();
        }

        @Override
        public TagViewHolder onCreateViewHolder(ViewGroup parent, int position) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_goods_specification_chose, parent, false);
            return new TagViewHolder(view);
        }

        @Override
        public void onBindViewHolder(TagViewHolder holder, int position) {
            Specs spec = specs.get(position);
            holder.titleView.setText(spec.getOptions());

            if (TextUtils.equals(spec.getOptions(), checkedName)) {
                holder.titleView.setTextColor(SpecificationPopup.this.getContext().getResources().getColor(R.color.white));
            } else {
                holder.titleView.setTextColor(getContext().getResources().getColor(R.color.main_black_333333));
            }

            if (TextUtils.equals(spec.getOptions(), checkedName)) {
                holder.titleView.setBackgroundResource(R.drawable.item_tag_selected_over_100dp);
            } else {
                holder.titleView.setBackgroundResource(R.drawable.item_tag_selector_over_100dp);
            }

            // A disabled view does not fire its click listener, so a sold-out or read-only tag
            // cannot be chosen.
            if (spec.getGoodsNum() <= 0) {
                holder.itemView.setEnabled(false);
                holder.titleView.setTextColor(getContext().getResources().getColor(R.color.main_grey_D7D7D7));
                holder.titleView.setBackgroundResource(R.drawable.item_tag_selector_over_100dp);
            } else {
                holder.itemView.setEnabled(true);
                // The hint look applies only to an in-stock spec named by add-to-cart.
                if (TextUtils.equals(spec.getOptions(), selectedSpecs)) {
                    holder.titleView.setTextColor(getContext().getResources().getColor(R.color.main_black_333333));
                    holder.titleView.setBackgroundResource(R.drawable.item_tag_can_be_chosen_over_100dp);
                }
            }

            if (readOnly) {
                holder.itemView.setEnabled(false);
                holder.titleView.setTextColor(getContext().getResources().getColor(R.color.main_grey_D7D7D7));
                holder.titleView.setBackgroundResource(R.drawable.item_tag_selector_over_100dp);
            }

            // Choosing a different spec resets the quantity to 1, since the old count may exceed
            // the new spec's cap. Tapping the checked spec again keeps the count.
            holder.itemView.setOnClickListener(v -> {
                selectedSpecs = "";
                if (!TextUtils.equals(this.checkedName, spec.getOptions())) {
                    quantityText.setText("1");
                    setMinusImageResource(false);
                }
                this.checkedName = spec.getOptions();
                goodsCount = spec.getGoodsNum();
                notifyDataSetChanged();

                // The option rows rebind so each one re-checks its stock for the new spec and, if
                // it is checked, reloads its values.
                if (SpecificationPopup.this.optionsAdapter != null) {
                    SpecificationPopup.this.optionsAdapter.notifyDataSetChanged();
                }

                // Example: stock 10, limit 4, quantity 1 gives 1 < min(4, 99), so plus is red.
                // With stock 1 and quantity 1 the test fails and stock is positive, so plus greys.
                if (!hasOptionRelation) {
                    long quantity = Long.parseLong(quantityText.getText().toString());
                    // Values are cleared first so that a spec with no matching entry does not keep
                    // the previous spec's price or id.
                    price = -1;
                    specificationId = -1;
                    personLimitCount = -1;
                    if (optionsList != null && optionsList.size() > 0 && optionsList.get(0).getJsonObjectList() != null && optionsList.get(0).getJsonObjectList().size() > 0) {
                        for (JsonData jsonData : optionsList.get(0).getJsonObjectList()) {
                            if (TextUtils.equals(this.checkedName, jsonData.getOptions())) {
                                price = jsonData.getRealPrice();
                                specificationId = jsonData.getId();
                                personLimitCount = jsonData.getPersonLimitNum();
                                break;
                            }
                        }
                    }
                    // Falls back to the goods price when no JSON entry matched.
                    setPoints(price < 0 ? realPrice : price);
                    if (quantity < Math.min(purchasable(goodsCount, personLimitCount), 99)) {
                        SpecificationPopup.this.setPlusImageResource(true);
                    } else {
                        SpecificationPopup.this.setPlusImageResource(goodsCount <= 0);
                    }
                }
                SpecificationPopup.this.hasChoose();
            });
            SpecificationPopup.this.setData();
        }

        @Override
        public int getItemCount() {
            return specs.size();
        }
    }
    /**
     * Tag list for the option level, used only with a relation row. Only the checked name is set
     * on a tap; stock, limit, id, points and price are loaded while binding, from the checked
     * option's JSON entry for the checked spec.
     */
    private class OptionsAdapter extends RecyclerView.Adapter<TagViewHolder> {
        private final List<GoodsDetail.Options> options;
        private String checkedName;
        /**
         * The id starts at 0, the other values at -1 for not yet known.
         */
        private long goodsCount = -1, personLimitCount = -1, specificationId;
        private long points = -1;
        private double price = -1;

        public OptionsAdapter(List<GoodsDetail.Options> options) {
            this.options = options;
        }

        public OptionsAdapter(List<GoodsDetail.Options> options, String checkedName) {
            this.options = options;
            this.checkedName = checkedName;
        }

        public String getChecked() { return checkedName; }

        public long getGoodsCount() { return goodsCount; }

        public long getPersonLimitCount() { return personLimitCount; }

        public long getSpecificationId() { return specificationId; }

        public long getPoint() { return points; }

        public double getPrice() { return price; }

        public void setCheckedAndSpecificationId(String checked, long specificationId) {
            this.checkedName = checked;
            this.specificationId = specificationId;
            notifyDataSetChanged();
        }

        @Override
        public TagViewHolder onCreateViewHolder(ViewGroup parent, int position) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_goods_specification_chose, parent, false);
            return new TagViewHolder(view);
        }

        @Override
        public void onBindViewHolder(TagViewHolder holder, int position) {
            GoodsDetail.Options option = options.get(position);
            holder.titleView.setText(option.getName());
            if (TextUtils.equals(option.getName(), checkedName)) {
                holder.titleView.setTextColor(SpecificationPopup.this.getContext().getResources().getColor(R.color.white));
            } else {
                holder.titleView.setTextColor(getContext().getResources().getColor(R.color.main_black_333333));
            }

            if (TextUtils.equals(option.getName(), checkedName)) {
                holder.titleView.setBackgroundResource(R.drawable.item_tag_selected_over_100dp);
            } else {
                holder.titleView.setBackgroundResource(R.drawable.item_tag_selector_over_100dp);
            }

            // Rows are matched to a JSON entry only once a spec is checked, comparing its name
            // case-insensitively. Before that, no option row is enabled or disabled here and no
            // values load.
            if (specsAdapter != null && !TextUtils.isEmpty(specsAdapter.getChecked())) {
                for (JsonData jsonData : option.getJsonObjectList()) {
                    if (specsAdapter.getChecked().equalsIgnoreCase(jsonData.getOptions())) {
                        // Sold out for this spec: the row is disabled. If it was the checked
                        // option, the choice is cleared, the goods price shows again and plus is
                        // judged against the spec stock alone.
                        if (jsonData.getGoodsNum() <= 0) {
                            holder.itemView.setEnabled(false);
                            holder.titleView.setTextColor(SpecificationPopup.this.getContext().getResources().getColor(R.color.main_grey_D7D7D7));
                            holder.titleView.setBackgroundResource(R.drawable.item_tag_selector_over_100dp);
                            if (TextUtils.equals(checkedName, option.getName())) {
                                this.checkedName = "";
                                this.goodsCount = -1;
                                this.personLimitCount = -1;
                                this.specificationId = 0;
                                this.points = -1;
                                this.price = -1;
                                hasChoose();
                                setPoints(realPrice);
                                SpecificationPopup.this.setMinusImageResource(false);
                                long quantity = Long.parseLong(quantityText.getText().toString());
                                if (specsAdapter != null) {
                                    if (quantity < Math.min(specsAdapter.getGoodsCount(), 99)) {
                                        setPlusImageResource(true);
                                    } else {
                                        setPlusImageResource(specsAdapter.getGoodsCount() <= 0);
                                    }
                                } else {
                                    setPlusImageResource(true);
                                }
                            }
                        } else {
                            holder.itemView.setEnabled(true);
                            // The hint look is applied only to an in-stock option named by
                            // add-to-cart.
                            if (TextUtils.equals(option.getName(), selectedOptionName)) {
                                holder.titleView.setTextColor(SpecificationPopup.this.getContext().getResources().getColor(R.color.main_black_333333));
                                holder.titleView.setBackgroundResource(R.drawable.item_tag_can_be_chosen_over_100dp);
                            }

                            // Binding the checked row is what loads its values. Example: stock 10,
                            // limit 3, quantity 3 gives 3 < min(3, 99) false, stock is positive,
                            // so plus greys.
                            if (TextUtils.equals(checkedName, option.getName())) {
                                this.goodsCount = jsonData.getGoodsNum();
                                this.personLimitCount = jsonData.getPersonLimitNum();
                                this.specificationId = jsonData.getId();
                                this.points = jsonData.getPayPoints();
                                this.price = jsonData.getRealPrice();
                                hasChoose();
                                setPoints(price);
                                long quantity = Long.parseLong(quantityText.getText().toString());
                                if (specsAdapter != null) {
                                    if (quantity < Math.min(Math.min(goodsCount, personLimitCount), 99)) {
                                        setPlusImageResource(true);
                                    } else {
                                        if (goodsCount <= 0) {
                                            if (quantity < Math.min(specsAdapter.getGoodsCount(), 99)) {
                                                setPlusImageResource(true);
                                            } else {
                                                setPlusImageResource(specsAdapter.getGoodsCount() <= 0);
                                            }
                                        } else {
                                            SpecificationPopup.this.setPlusImageResource(false);
                                        }
                                    }
                                } else {
                                    setPlusImageResource(true);
                                }
                                SpecificationPopup.this.setMinusImageResource(quantity > 1);
                            }
                        }
                        // Only the first matching entry counts.
                        break;
                    }
                }
            }

            if (readOnly) {
                holder.itemView.setEnabled(false);
                holder.titleView.setTextColor(SpecificationPopup.this.getContext().getResources().getColor(R.color.main_grey_D7D7D7));
                holder.titleView.setBackgroundResource(R.drawable.item_tag_selector_over_100dp);
            }

            // A tap clears all derived values. The notifyDataSetChanged below makes this row
            // rebind and reload them from the checked spec's entry; without a checked spec they
            // stay unset until one is chosen.
            holder.itemView.setOnClickListener(v -> {
                selectedOptionName = "";
                if (!TextUtils.equals(this.checkedName, option.getName())) {
                    quantityText.setText("1");
                    setMinusImageResource(false);
                }
                this.checkedName = option.getName();
                goodsCount = -1;
                personLimitCount = -1;
                specificationId = 0;
                points = -1;
                price = -1;
                notifyDataSetChanged();
                // The instanceof test also rules out a null specs adapter.
                if (SpecificationPopup.this.specsAdapter instanceof SpecsAdapter) {
                    SpecificationPopup.this.specsAdapter.notifyDataSetChanged();
                }
                hasChoose();
            });
            SpecificationPopup.this.setData();
        }

        @Override
        public int getItemCount() {
            return options.size();
        }
    }
    /**
     * Holds the single text view of a tag row; both adapters style only this view and the row
     * itself.
     */
    static class TagViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;

        private TagViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.main_content);
        }
    }
}
