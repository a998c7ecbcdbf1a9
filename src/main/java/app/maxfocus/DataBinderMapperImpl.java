/*
 * Maps layout resource ids and view tags to binding classes for Android data binding. Two tables
 * are filled once at class load: INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a small local
 * constant, and InnerLayoutIdLookup turns a tag string back into the R.layout id. getDataBinder
 * uses the first table to pick a case, then checks the root view's tag against that layout's
 * expected tag before constructing the matching BindingImpl. Layouts missing from the table yield
 * null, and collectDependencies adds the base-adapters mapper alongside this one.
 */
package app.maxfocus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.maxfocus.databinding.ActivityMainBindingImpl;
import app.maxfocus.databinding.ViewChatItemBindingImpl;
import app.maxfocus.databinding.ViewChatItemDateBindingImpl;
import app.maxfocus.databinding.ViewChatItemMessageBindingImpl;
import app.maxfocus.databinding.ViewLegendTaskItemBindingImpl;
import app.maxfocus.databinding.ViewQuickReplyBindingImpl;
import app.maxfocus.databinding.ViewTaskRecordItemBindingImpl;
import app.maxfocus.databinding.ViewTasksAutocompleteItemBindingImpl;
import app.maxfocus.databinding.ViewTasksDateItemBindingImpl;
import app.maxfocus.databinding.ViewTasksItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of these ten.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_VIEWCHATITEM = 2;

  private static final int LAYOUT_VIEWCHATITEMDATE = 3;

  private static final int LAYOUT_VIEWCHATITEMMESSAGE = 4;

  private static final int LAYOUT_VIEWLEGENDTASKITEM = 5;

  private static final int LAYOUT_VIEWQUICKREPLY = 6;

  private static final int LAYOUT_VIEWTASKRECORDITEM = 7;

  private static final int LAYOUT_VIEWTASKSAUTOCOMPLETEITEM = 8;

  private static final int LAYOUT_VIEWTASKSDATEITEM = 9;

  private static final int LAYOUT_VIEWTASKSITEM = 10;

  /**
   * Capacity 10 matches the ten layouts registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Each entry pairs an R.layout id with its local constant; a new layout needs a constant, an
    // entry here, a tag in InnerLayoutIdLookup and a case in getDataBinder, or it falls through to
    // null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.maxfocus.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.maxfocus.R.layout.view_chat_item, LAYOUT_VIEWCHATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.maxfocus.R.layout.view_chat_item_date, LAYOUT_VIEWCHATITEMDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.maxfocus.R.layout.view_chat_item_message, LAYOUT_VIEWCHATITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.maxfocus.R.layout.view_legend_task_item, LAYOUT_VIEWLEGENDTASKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.maxfocus.R.layout.view_quick_reply, LAYOUT_VIEWQUICKREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.maxfocus.R.layout.view_task_record_item, LAYOUT_VIEWTASKRECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.maxfocus.R.layout.view_tasks_autocomplete_item, LAYOUT_VIEWTASKSAUTOCOMPLETEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.maxfocus.R.layout.view_tasks_date_item, LAYOUT_VIEWTASKSDATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.maxfocus.R.layout.view_tasks_item, LAYOUT_VIEWTASKSITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency, the base-adapters mapper, added so its bindings
    // resolve as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered; SparseArray.get returns null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: an unregistered layout id gives 0 here, fails the > 0 check and reaches the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag identifies which layout variant was inflated, so a missing tag on a known layout
      // is an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Only the _0 tag is accepted; a tag from any other layout throws instead of binding the
          // wrong class to this view.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHATITEM: {
          if ("layout/view_chat_item_0".equals(tag)) {
            return new ViewChatItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_chat_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHATITEMDATE: {
          if ("layout/view_chat_item_date_0".equals(tag)) {
            return new ViewChatItemDateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_chat_item_date is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHATITEMMESSAGE: {
          if ("layout/view_chat_item_message_0".equals(tag)) {
            return new ViewChatItemMessageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_chat_item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLEGENDTASKITEM: {
          if ("layout/view_legend_task_item_0".equals(tag)) {
            return new ViewLegendTaskItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_legend_task_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWQUICKREPLY: {
          if ("layout/view_quick_reply_0".equals(tag)) {
            return new ViewQuickReplyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_quick_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTASKRECORDITEM: {
          if ("layout/view_task_record_item_0".equals(tag)) {
            return new ViewTaskRecordItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_task_record_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTASKSAUTOCOMPLETEITEM: {
          if ("layout/view_tasks_autocomplete_item_0".equals(tag)) {
            return new ViewTasksAutocompleteItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_tasks_autocomplete_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTASKSDATEITEM: {
          if ("layout/view_tasks_date_item_0".equals(tag)) {
            return new ViewTasksDateItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_tasks_date_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTASKSITEM: {
          if ("layout/view_tasks_item_0".equals(tag)) {
            return new ViewTasksItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_tasks_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since every known case either
    // returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this only requires the first view to carry a tag; no case builds a
    // binding from several roots, so every input ends at null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null tags and tags not in InnerLayoutIdLookup both map to 0, the same unknown value used by
    // the layout table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing tag, so the null check avoids unboxing it; for
    // example, "layout/other_0" yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reverse table for BR ids; its only entry mirrors BR._all with value 0.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each tag accepted there appears here with its
   * R.layout id, and capacity 10 matches the entry count.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_main_0", app.maxfocus.R.layout.activity_main);
      sKeys.put("layout/view_chat_item_0", app.maxfocus.R.layout.view_chat_item);
      sKeys.put("layout/view_chat_item_date_0", app.maxfocus.R.layout.view_chat_item_date);
      sKeys.put("layout/view_chat_item_message_0", app.maxfocus.R.layout.view_chat_item_message);
      sKeys.put("layout/view_legend_task_item_0", app.maxfocus.R.layout.view_legend_task_item);
      sKeys.put("layout/view_quick_reply_0", app.maxfocus.R.layout.view_quick_reply);
      sKeys.put("layout/view_task_record_item_0", app.maxfocus.R.layout.view_task_record_item);
      sKeys.put("layout/view_tasks_autocomplete_item_0", app.maxfocus.R.layout.view_tasks_autocomplete_item);
      sKeys.put("layout/view_tasks_date_item_0", app.maxfocus.R.layout.view_tasks_date_item);
      sKeys.put("layout/view_tasks_item_0", app.maxfocus.R.layout.view_tasks_item);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
