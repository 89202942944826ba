package unnamed;

import android.content.res.TypedArray;

import com.otaliastudios.cameraview.R;

public class FilterOption {
    private RendererFilter filter = null;
    public FilterOption(TypedArray attributes){
        String cameraFilter = attributes.getString(R.styleable.CameraView_cameraFilter);
        // A missing attribute, an unknown class or a wrong type all end up in DefaultVideoFilter.
        try {
            filter = (RendererFilter) Class.forName(cameraFilter).newInstance();
        }catch (Exception e){
            filter = new DefaultVideoFilter();
        }
    }
    public RendererFilter getFilter(){
        return filter;
    }
}
