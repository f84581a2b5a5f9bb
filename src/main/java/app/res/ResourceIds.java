/*
 * Holds the value of R.id.ctrl_img in a single named constant.
 */
package app.res;

import com.zaltatro.efile.R;

public final class ResourceIds {
    public static final int resourceId = R.id.ctrl_img;
}
