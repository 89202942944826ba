/*
 * Chooses a camera filter by reading a class name from a styled attribute and creating that class
 * by reflection.
 */
package unnamed;

import com.otaliastudios.cameraview.filter.Filter;

import android.content.res.TypedArray;

import com.otaliastudios.cameraview.R;

public class FilterOption {
    private Filter filter = null;
    public FilterOption(TypedArray attributes){
        String cameraFilter = attributes.getString(R.styleable.CameraView_cameraFilter);
        try {
            // Needs a public no-argument constructor; the cast fails when the class is not a
            // Filter.
            filter = (Filter) Class.forName(cameraFilter).newInstance();
        }catch (Exception e){
            // Any exception, including one from a missing name, falls back to NoFilter.
            filter = new com.otaliastudios.cameraview.filter.NoFilter();
        }
    }
    public Filter getFilter(){
        return filter;
    }
}
