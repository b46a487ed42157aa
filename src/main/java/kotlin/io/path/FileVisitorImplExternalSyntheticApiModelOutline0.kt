/*
 * Forwards each call to one framework, AndroidX or Material method or constructor, passing
 * arguments through unchanged and returning the result as is. The object keeps no state, so the
 * methods are independent and need no call order. A forwarded method missing from the running
 * platform fails with NoSuchMethodError when reached, so callers should invoke one only where that
 * method exists.
 */
package kotlin.io.path

import android.content.Context
import android.content.res.TypedArray
import android.content.res.loader.ResourcesLoader
import android.graphics.Region
import android.util.AttributeSet
import android.view.View
import android.view.ViewStructure
import android.view.accessibility.AccessibilityNodeInfo
import android.view.autofill.AutofillId
import android.view.inputmethod.EditorInfo
import android.view.inspector.InspectionCompanion

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.search.SearchBar
import com.google.android.material.textfield.TextInputLayout

import java.nio.file.FileSystemException

object FileVisitorImplExternalSyntheticApiModelOutline0 {
    /**
     * Both noOp methods have empty bodies, so calling them has no effect.
     */
    @JvmStatic
    fun noOp(): Unit {}

    @JvmStatic
    fun noOp2(): Unit {}

    @JvmStatic
    fun newResourcesLoader(): ResourcesLoader {
        return ResourcesLoader()
    }

    /**
     * Each map entry pairs a touch region with the view that receives touches delegated from it.
     */
    @JvmStatic
    fun newTouchDelegateInfo(targetMap: Map<Region, View>): AccessibilityNodeInfo.TouchDelegateInfo {
        return AccessibilityNodeInfo.TouchDelegateInfo(targetMap)
    }

    @JvmStatic
    fun setContentMimeTypes(info: EditorInfo, contentMimeTypes: Array<String>): Unit {
        // Replaces the whole accepted MIME type list on the editor info with the given array.
        info.contentMimeTypes = contentMimeTypes
    }

    @JvmStatic
    fun saveRecyclerViewAttributeData(view: RecyclerView, context: Context, styleable: IntArray, attrs: AttributeSet?, typedArray: TypedArray, defStyleAttr: Int, defStyleRes: Int): Unit {
        // Records which attributes and style sources set this view's values; the arguments keep
        // their order.
        view.saveAttributeDataForStyleable(context, styleable, attrs, typedArray, defStyleAttr, defStyleRes)
    }

    @JvmStatic
    fun newUninitializedPropertyMapException(): InspectionCompanion.UninitializedPropertyMapException {
        return InspectionCompanion.UninitializedPropertyMapException()
    }

    @JvmStatic
    fun savePagerAttributeData(pager: ViewPager2, context: Context, styleable: IntArray, attrs: AttributeSet?, typedArray: TypedArray, defStyleAttr: Int, defStyleRes: Int): Unit {
        // Does the same recording as for RecyclerView, applied to the pager.
        pager.saveAttributeDataForStyleable(context, styleable, attrs, typedArray, defStyleAttr, defStyleRes)
    }

    @JvmStatic
    fun newFileSystemException(file: String): FileSystemException {
        // Only the file path is set; the other path and the reason stay null.
        return FileSystemException(file)
    }

    @JvmStatic
    fun setKeyboardNavigationCluster(layout: AppBarLayout, isCluster: Boolean): Unit {
        layout.setKeyboardNavigationCluster(isCluster)
    }

    @JvmStatic
    fun setOutlineAmbientShadowColor(bar: BottomAppBar, color: Int): Unit {
        // The color is a packed ARGB int applied to the ambient shadow of the bar's outline.
        bar.setOutlineAmbientShadowColor(color)
    }

    @JvmStatic
    fun setDefaultFocusHighlightEnabled(view: NavigationBarItemView, enabled: Boolean): Unit {
        view.setDefaultFocusHighlightEnabled(enabled)
    }

    @JvmStatic
    fun setHandwritingBoundsOffsets(bar: SearchBar, left: Float, top: Float, right: Float, bottom: Float): Unit {
        // The four values widen the area around the bar that accepts stylus handwriting.
        bar.setHandwritingBoundsOffsets(left, top, right, bottom)
    }

    @JvmStatic
    fun setHandwritingDelegatorCallback(bar: SearchBar, callback: Runnable): Unit {
        bar.setHandwritingDelegatorCallback(callback)
    }

    @JvmStatic
    fun autofillIdOf(layout: TextInputLayout): AutofillId? {
        return layout.getAutofillId()
    }

    @JvmStatic
    fun onProvideAutofillStructure(layout: TextInputLayout, structure: ViewStructure, flags: Int): Unit {
        // Fills the structure describing the layout for autofill; the flags pass through
        // unchanged.
        layout.onProvideAutofillStructure(structure, flags)
    }

    @JvmStatic
    fun setOutlineSpotShadowColor(bar: BottomAppBar, color: Int): Unit {
        bar.setOutlineSpotShadowColor(color)
    }

    @JvmStatic
    fun onProvideAutofillVirtualStructure(layout: TextInputLayout, structure: ViewStructure, flags: Int): Unit {
        // The virtual variant fills child nodes that the view draws itself rather than real child
        // views.
        layout.onProvideAutofillVirtualStructure(structure, flags)
    }
}
