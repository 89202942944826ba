/*
 * Builds the color-picker panel for the car purchase flow from a list of CarLook entries. One
 * swatch per entry is inflated into a row, and the first is preselected. Tapping any swatch moves
 * the hover marker and updates the chosen name and id. It also loads that color's image into
 * either the car or the outlook image view, depending on carMode. In car mode the chosen image URL
 * is also written to the activity's car_choose_img field. Callers attach getContentView()
 * themselves and read the choice back through the getters.
 */
package com.zalvitro.pi.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.buycar.CarLook;
import com.zalvitro.pi.ui.buycar.BuyCarActivity;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.ImageUtils;

/**
 * 购车页面的颜色选择视图
 */
public class BuyCarColorChoose extends LinearLayout {
        private  ArrayList<CarLook> colors ;
        private ImageView  carImageView,outlookImageView;
        /**
         * Inflated with no parent and not added to this layout; the caller places it via
         * getContentView.
         */
        private View contentView;
        private String chooseColor;
        private String chooseColorId;
        private final BuyCarActivity activity;
        private final boolean carMode;
        private TextView colorNameView;
        public BuyCarColorChoose(ArrayList<CarLook> colors, BuyCarActivity activity, boolean carMode){
            super(BaseApplication.getInstance());
            this.colors = colors;
            this.activity = activity;
            this.carMode = carMode;
            initView();
        }

        private void initView(){
            // Inflating from the application context applies the application theme, not the
            // activity's.
            contentView = View.inflate(BaseApplication.getInstance(), R.layout.buycar_colorchoose_layout_fragment,null);
            carImageView = contentView.findViewById(R.id.car_img);
            outlookImageView  = contentView.findViewById(R.id.outlook_img);
            // Only the image view for the current mode is made visible.
            if(carMode) {
                carImageView.setVisibility(View.VISIBLE);
            }else{
                outlookImageView.setVisibility(View.VISIBLE);
            }
            colorNameView = contentView.findViewById(R.id.color_name);
            LinearLayout linearLayout_colorChoose = contentView.findViewById(R.id.linearlayout_colorchoose_fragment);
            for(int i=0;i<colors.size();i++) {
                View itemView = View.inflate(BaseApplication.getInstance(), R.layout.buycar_colorchoose_layout_fragment_item, null);
                ImageView imageView = itemView.findViewById(R.id.color_img);
                ImageView hover = itemView.findViewById(R.id.color_hover);
                final CarLook carLook = colors.get(i);
                ImageUtils.loadCover2(BaseApplication.getInstance(), carLook.getColorImg(), imageView);
               // The first swatch is the default choice, so the getters return it before any tap.
               // With an empty list both stay null and no image loads.
               if(i == 0){
                   chooseColor = carLook.getColorName();
                   chooseColorId = String.valueOf(carLook.getId());
                   colorNameView.setText(chooseColor);
                   if(carMode) {
                       activity.car_choose_img = carLook.getImageUrl();
                       ImageUtils.loadCover2(BaseApplication.getInstance(), carLook.getImageUrl(), carImageView);
                   }else{
                       ImageUtils.loadCover2(BaseApplication.getInstance(), carLook.getImageUrl(), outlookImageView);
                   }
                    hover.setVisibility(View.VISIBLE);
               }else{
                   // Every swatch after the first shows the right-padding view.
                   itemView.findViewById(R.id.item_right_padding).setVisibility(View.VISIBLE);
                   hover.setVisibility(View.INVISIBLE);
               }

                // Name, image URL and id ride on the swatch image as tags, so the click handler
                // reads this entry's values.
                imageView.setTag(R.id.tag_first,carLook.getColorName());
                imageView.setTag(R.id.tag_second,carLook.getImageUrl());
                imageView.setTag(R.id.tag_third,carLook.getId());
                itemView.findViewById(R.id.content_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears every hover before showing the tapped one; this relies on one
                        // RelativeLayout child per color, in order, in the container.
                        for(int i=0;i<colors.size();i++){
                            RelativeLayout itemiew = (RelativeLayout) linearLayout_colorChoose.getChildAt(i);
                            ImageView hover =itemiew.findViewById(R.id.color_hover);
                            hover.setVisibility(View.INVISIBLE);
                        }
                        chooseColor = (String) imageView.getTag(R.id.tag_first);
                        colorNameView.setText(chooseColor);
                        // The id tag holds the raw id; String.valueOf turns it into the same text
                        // as at setup.
                        chooseColorId = String.valueOf(imageView.getTag(R.id.tag_third));
                        hover.setVisibility(View.VISIBLE);
                        if(carMode) {
                            // Keeps the activity's chosen image in step with what is shown.
                            activity.car_choose_img = (String) imageView.getTag(R.id.tag_second);
                            ImageUtils.loadCover2(BaseApplication.getInstance(), (String) imageView.getTag(R.id.tag_second), carImageView);
                        }else{
                            ImageUtils.loadCover2(BaseApplication.getInstance(), (String) imageView.getTag(R.id.tag_second), outlookImageView);
                        }
                    }
                });
                linearLayout_colorChoose.addView(itemView);
            }
        }

        public String getChooseColor(){
            return chooseColor;
        }

        public String getChooseColorId(){
            return chooseColorId;
        }

        public View getContentView() {
            return contentView;
        }
}
