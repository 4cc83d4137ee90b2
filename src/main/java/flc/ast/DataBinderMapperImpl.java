/*
 * Maps the app's layout resource ids to binding classes in two steps. layoutIndexes turns a
 * resource id into a small case number, and getDataBinder switches on that number, checks the root
 * view's tag and constructs the matching Impl. InnerLayoutIdLookup works in the opposite
 * direction, from a tag string back to the resource id, and InnerBrLookup names the single BR id.
 * collectDependencies supplies three further mappers for library modules. All tables are filled in
 * static initialisers, so they are ready before the first lookup.
 */
package flc.ast;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.databinding.ActivityApkFileListBindingImpl;
import flc.ast.databinding.ActivityAudioBindingImpl;
import flc.ast.databinding.ActivityAudioExtractBindingImpl;
import flc.ast.databinding.ActivityAudioFormatBindingImpl;
import flc.ast.databinding.ActivityAudioMergerBindingImpl;
import flc.ast.databinding.ActivityAudioPreviewBindingImpl;
import flc.ast.databinding.ActivityChooseVideoBindingImpl;
import flc.ast.databinding.ActivityCompressDocBindingImpl;
import flc.ast.databinding.ActivityDecompressDocBindingImpl;
import flc.ast.databinding.ActivityDocBindingImpl;
import flc.ast.databinding.ActivityFileCollectBindingImpl;
import flc.ast.databinding.ActivityHomeBindingImpl;
import flc.ast.databinding.ActivityImgAndVideoBindingImpl;
import flc.ast.databinding.ActivityInstallAppBindingImpl;
import flc.ast.databinding.ActivityOutPutRecordBindingImpl;
import flc.ast.databinding.ActivityPicPreviewBindingImpl;
import flc.ast.databinding.ActivitySelFileBindingImpl;
import flc.ast.databinding.ActivitySettingBindingImpl;
import flc.ast.databinding.ActivityVideoClipsBindingImpl;
import flc.ast.databinding.ActivityVideoFormatBindingImpl;
import flc.ast.databinding.ActivityVideoPreviewBindingImpl;
import flc.ast.databinding.DialogAppDetailStyleBindingImpl;
import flc.ast.databinding.DialogAudioSuccessStyleBindingImpl;
import flc.ast.databinding.DialogDeleteStyleBindingImpl;
import flc.ast.databinding.DialogDocDetailStyleBindingImpl;
import flc.ast.databinding.DialogEditStyleBindingImpl;
import flc.ast.databinding.DialogFormatStyleBindingImpl;
import flc.ast.databinding.DialogOutPutDetailStyleBindingImpl;
import flc.ast.databinding.DialogRenameStyleBindingImpl;
import flc.ast.databinding.FragmentCompressBindingImpl;
import flc.ast.databinding.FragmentCompress2BindingImpl;
import flc.ast.databinding.FragmentDecompressBindingImpl;
import flc.ast.databinding.FragmentFileManagerBindingImpl;
import flc.ast.databinding.ItemMixingStyleBindingImpl;
import flc.ast.databinding.ItemRvAppStyleBindingImpl;
import flc.ast.databinding.ItemRvChooseVideoStyleBindingImpl;
import flc.ast.databinding.ItemRvFormatStyleBindingImpl;
import flc.ast.databinding.ItemRvIconStyleBindingImpl;
import flc.ast.databinding.ItemRvOutPutAppStyleBindingImpl;
import flc.ast.databinding.LayoutCompressTabBindingImpl;
import flc.ast.databinding.LayoutFormatStyleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mydxx.zhkkz.huly.R;

/**
 * Maps the app's layout resource ids to their binding classes. Layouts not listed here give null
 * from getDataBinder and 0 from getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers for the switch in getDataBinder, numbered 1 to 41 in alphabetical order of layout
   * name. They start at 1 because SparseIntArray.get returns 0 for an absent key, which leaves 0
   * free to mean the id is not one of these layouts. Each constant must stay unique and match
   * exactly one layoutIndexes entry and one case label.
   */
  private static final int ACTIVITYAPKFILELIST = 1;

  private static final int ACTIVITYAUDIO = 2;

  private static final int ACTIVITYAUDIOEXTRACT = 3;

  private static final int ACTIVITYAUDIOFORMAT = 4;

  private static final int ACTIVITYAUDIOMERGER = 5;

  private static final int ACTIVITYAUDIOPREVIEW = 6;

  private static final int ACTIVITYCHOOSEVIDEO = 7;

  private static final int ACTIVITYCOMPRESSDOC = 8;

  private static final int ACTIVITYDECOMPRESSDOC = 9;

  private static final int ACTIVITYDOC = 10;

  private static final int ACTIVITYFILECOLLECT = 11;

  private static final int ACTIVITYHOME = 12;

  private static final int ACTIVITYIMGANDVIDEO = 13;

  private static final int ACTIVITYINSTALLAPP = 14;

  private static final int ACTIVITYOUTPUTRECORD = 15;

  private static final int ACTIVITYPICPREVIEW = 16;

  private static final int ACTIVITYSELFILE = 17;

  private static final int ACTIVITYSETTING = 18;

  private static final int ACTIVITYVIDEOCLIPS = 19;

  private static final int ACTIVITYVIDEOFORMAT = 20;

  private static final int ACTIVITYVIDEOPREVIEW = 21;

  /**
   * Dialog layouts take 22 to 29.
   */
  private static final int DIALOGAPPDETAILSTYLE = 22;

  private static final int DIALOGAUDIOSUCCESSSTYLE = 23;

  private static final int DIALOGDELETESTYLE = 24;

  private static final int DIALOGDOCDETAILSTYLE = 25;

  private static final int DIALOGEDITSTYLE = 26;

  private static final int DIALOGFORMATSTYLE = 27;

  private static final int DIALOGOUTPUTDETAILSTYLE = 28;

  private static final int DIALOGRENAMESTYLE = 29;

  /**
   * Fragment layouts take 30 to 33.
   */
  private static final int FRAGMENTCOMPRESS = 30;

  private static final int FRAGMENTCOMPRESS2 = 31;

  private static final int FRAGMENTDECOMPRESS = 32;

  private static final int FRAGMENTFILEMANAGER = 33;

  /**
   * Item layouts take 34 to 39.
   */
  private static final int ITEMMIXINGSTYLE = 34;

  private static final int ITEMRVAPPSTYLE = 35;

  private static final int ITEMRVCHOOSEVIDEOSTYLE = 36;

  private static final int ITEMRVFORMATSTYLE = 37;

  private static final int ITEMRVICONSTYLE = 38;

  private static final int ITEMRVOUTPUTAPPSTYLE = 39;

  /**
   * The two layout_ files take 40 and 41; 41 is also the capacity given to the tables.
   */
  private static final int LAYOUTCOMPRESSTAB = 40;

  private static final int LAYOUTFORMATSTYLE = 41;

  /**
   * Resource id to case number. The initial capacity of 41 equals the number of puts below, so
   * they fit without growing the arrays. The keys are R.layout ids, and only the pairing matters
   * here, not their values.
   */
  public static final SparseIntArray layoutIndexes = new SparseIntArray(41);

  static {
    // Each put pairs a layout with its own constant. Without a put, getDataBinder returns null for
    // that layout. If two layouts shared a constant, the tag check in that one case would throw
    // for one of them.
    layoutIndexes.put(R.layout.activity_apk_file_list, ACTIVITYAPKFILELIST);
    layoutIndexes.put(R.layout.activity_audio, ACTIVITYAUDIO);
    layoutIndexes.put(R.layout.activity_audio_extract, ACTIVITYAUDIOEXTRACT);
    layoutIndexes.put(R.layout.activity_audio_format, ACTIVITYAUDIOFORMAT);
    layoutIndexes.put(R.layout.activity_audio_merger, ACTIVITYAUDIOMERGER);
    layoutIndexes.put(R.layout.activity_audio_preview, ACTIVITYAUDIOPREVIEW);
    layoutIndexes.put(R.layout.activity_choose_video, ACTIVITYCHOOSEVIDEO);
    layoutIndexes.put(R.layout.activity_compress_doc, ACTIVITYCOMPRESSDOC);
    layoutIndexes.put(R.layout.activity_decompress_doc, ACTIVITYDECOMPRESSDOC);
    layoutIndexes.put(R.layout.activity_doc, ACTIVITYDOC);
    layoutIndexes.put(R.layout.activity_file_collect, ACTIVITYFILECOLLECT);
    layoutIndexes.put(R.layout.activity_home, ACTIVITYHOME);
    layoutIndexes.put(R.layout.activity_img_and_video, ACTIVITYIMGANDVIDEO);
    layoutIndexes.put(R.layout.activity_install_app, ACTIVITYINSTALLAPP);
    layoutIndexes.put(R.layout.activity_out_put_record, ACTIVITYOUTPUTRECORD);
    layoutIndexes.put(R.layout.activity_pic_preview, ACTIVITYPICPREVIEW);
    layoutIndexes.put(R.layout.activity_sel_file, ACTIVITYSELFILE);
    layoutIndexes.put(R.layout.activity_setting, ACTIVITYSETTING);
    layoutIndexes.put(R.layout.activity_video_clips, ACTIVITYVIDEOCLIPS);
    layoutIndexes.put(R.layout.activity_video_format, ACTIVITYVIDEOFORMAT);
    layoutIndexes.put(R.layout.activity_video_preview, ACTIVITYVIDEOPREVIEW);
    layoutIndexes.put(R.layout.dialog_app_detail_style, DIALOGAPPDETAILSTYLE);
    layoutIndexes.put(R.layout.dialog_audio_success_style, DIALOGAUDIOSUCCESSSTYLE);
    layoutIndexes.put(R.layout.dialog_delete_style, DIALOGDELETESTYLE);
    layoutIndexes.put(R.layout.dialog_doc_detail_style, DIALOGDOCDETAILSTYLE);
    layoutIndexes.put(R.layout.dialog_edit_style, DIALOGEDITSTYLE);
    layoutIndexes.put(R.layout.dialog_format_style, DIALOGFORMATSTYLE);
    layoutIndexes.put(R.layout.dialog_out_put_detail_style, DIALOGOUTPUTDETAILSTYLE);
    layoutIndexes.put(R.layout.dialog_rename_style, DIALOGRENAMESTYLE);
    layoutIndexes.put(R.layout.fragment_compress, FRAGMENTCOMPRESS);
    layoutIndexes.put(R.layout.fragment_compress2, FRAGMENTCOMPRESS2);
    layoutIndexes.put(R.layout.fragment_decompress, FRAGMENTDECOMPRESS);
    layoutIndexes.put(R.layout.fragment_file_manager, FRAGMENTFILEMANAGER);
    layoutIndexes.put(R.layout.item_mixing_style, ITEMMIXINGSTYLE);
    layoutIndexes.put(R.layout.item_rv_app_style, ITEMRVAPPSTYLE);
    layoutIndexes.put(R.layout.item_rv_choose_video_style, ITEMRVCHOOSEVIDEOSTYLE);
    layoutIndexes.put(R.layout.item_rv_format_style, ITEMRVFORMATSTYLE);
    layoutIndexes.put(R.layout.item_rv_icon_style, ITEMRVICONSTYLE);
    layoutIndexes.put(R.layout.item_rv_out_put_app_style, ITEMRVOUTPUTAPPSTYLE);
    layoutIndexes.put(R.layout.layout_compress_tab, LAYOUTCOMPRESSTAB);
    layoutIndexes.put(R.layout.layout_format_style, LAYOUTFORMATSTYLE);
  }

  /**
   * Returns a new list on each call, holding the base adapters' mapper and two library mappers, so
   * layouts and BR ids of those modules can also be resolved. This class itself answers only for
   * the layouts in its own tables.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valtaza.common.res.DataBinderMapperImpl());
    result.add(new stark.common.basic.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves one root view. layoutId is looked up in layoutIndexes, the view's tag is compared
   * with the expected layout/<name>_0 string, and the matching Impl is built from the view. For
   * example, R.layout.activity_home gives case 12, and a tag of layout/activity_home_0 yields a
   * new ActivityHomeBindingImpl. Any other tag throws IllegalArgumentException naming
   * activity_home and the tag received. The method returns null when layoutId is not in
   * layoutIndexes.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Absent ids give 0 and fail the test below, since every real case number is 1 or more.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is only read for listed layouts; for any other id, the view is never inspected,
      // even if it is untagged.
      final Object tag = view.getTag();
      // An untagged root cannot be matched to any case, so this fails before the switch is
      // reached.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string: the layout name with a layout/ prefix and an _0
      // suffix. equals is called on the literal, so a tag of any other type simply fails to match
      // instead of throwing ClassCastException.
      switch(localizedLayoutId) {
        // Case 1. The same shape repeats for all 41 cases; only the tag literal, the message and
        // the Impl class change.
        case  ACTIVITYAPKFILELIST: {
          if ("layout/activity_apk_file_list_0".equals(tag)) {
            return new ActivityApkFileListBindingImpl(bindingComponent, view);
          }
          // Reached when the id matched but the tag did not, for example when a view inflated from
          // a different layout is passed with this id. The message includes the tag received.
          throw new IllegalArgumentException("The tag for activity_apk_file_list is invalid. Received: " + tag);
        }
        case  ACTIVITYAUDIO: {
          if ("layout/activity_audio_0".equals(tag)) {
            return new ActivityAudioBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio is invalid. Received: " + tag);
        }
        case  ACTIVITYAUDIOEXTRACT: {
          if ("layout/activity_audio_extract_0".equals(tag)) {
            return new ActivityAudioExtractBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_extract is invalid. Received: " + tag);
        }
        case  ACTIVITYAUDIOFORMAT: {
          if ("layout/activity_audio_format_0".equals(tag)) {
            return new ActivityAudioFormatBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_format is invalid. Received: " + tag);
        }
        case  ACTIVITYAUDIOMERGER: {
          if ("layout/activity_audio_merger_0".equals(tag)) {
            return new ActivityAudioMergerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_merger is invalid. Received: " + tag);
        }
        case  ACTIVITYAUDIOPREVIEW: {
          if ("layout/activity_audio_preview_0".equals(tag)) {
            return new ActivityAudioPreviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_preview is invalid. Received: " + tag);
        }
        case  ACTIVITYCHOOSEVIDEO: {
          if ("layout/activity_choose_video_0".equals(tag)) {
            return new ActivityChooseVideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_video is invalid. Received: " + tag);
        }
        case  ACTIVITYCOMPRESSDOC: {
          if ("layout/activity_compress_doc_0".equals(tag)) {
            return new ActivityCompressDocBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_compress_doc is invalid. Received: " + tag);
        }
        case  ACTIVITYDECOMPRESSDOC: {
          if ("layout/activity_decompress_doc_0".equals(tag)) {
            return new ActivityDecompressDocBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_decompress_doc is invalid. Received: " + tag);
        }
        case  ACTIVITYDOC: {
          if ("layout/activity_doc_0".equals(tag)) {
            return new ActivityDocBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_doc is invalid. Received: " + tag);
        }
        case  ACTIVITYFILECOLLECT: {
          if ("layout/activity_file_collect_0".equals(tag)) {
            return new ActivityFileCollectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_file_collect is invalid. Received: " + tag);
        }
        case  ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  ACTIVITYIMGANDVIDEO: {
          if ("layout/activity_img_and_video_0".equals(tag)) {
            return new ActivityImgAndVideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_img_and_video is invalid. Received: " + tag);
        }
        case  ACTIVITYINSTALLAPP: {
          if ("layout/activity_install_app_0".equals(tag)) {
            return new ActivityInstallAppBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_install_app is invalid. Received: " + tag);
        }
        case  ACTIVITYOUTPUTRECORD: {
          if ("layout/activity_out_put_record_0".equals(tag)) {
            return new ActivityOutPutRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_out_put_record is invalid. Received: " + tag);
        }
        case  ACTIVITYPICPREVIEW: {
          if ("layout/activity_pic_preview_0".equals(tag)) {
            return new ActivityPicPreviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pic_preview is invalid. Received: " + tag);
        }
        case  ACTIVITYSELFILE: {
          if ("layout/activity_sel_file_0".equals(tag)) {
            return new ActivitySelFileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sel_file is invalid. Received: " + tag);
        }
        case  ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  ACTIVITYVIDEOCLIPS: {
          if ("layout/activity_video_clips_0".equals(tag)) {
            return new ActivityVideoClipsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_clips is invalid. Received: " + tag);
        }
        case  ACTIVITYVIDEOFORMAT: {
          if ("layout/activity_video_format_0".equals(tag)) {
            return new ActivityVideoFormatBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_format is invalid. Received: " + tag);
        }
        case  ACTIVITYVIDEOPREVIEW: {
          if ("layout/activity_video_preview_0".equals(tag)) {
            return new ActivityVideoPreviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_preview is invalid. Received: " + tag);
        }
        case  DIALOGAPPDETAILSTYLE: {
          if ("layout/dialog_app_detail_style_0".equals(tag)) {
            return new DialogAppDetailStyleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_detail_style is invalid. Received: " + tag);
        }
        case  DIALOGAUDIOSUCCESSSTYLE: {
          if ("layout/dialog_audio_success_style_0".equals(tag)) {
            return new DialogAudioSuccessStyleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_audio_success_style is invalid. Received: " + tag);
        }
        case  DIALOGDELETESTYLE: {
          if ("layout/dialog_delete_style_0".equals(tag)) {
            return new DialogDeleteStyleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_style is invalid. Received: " + tag);
        }
        case  DIALOGDOCDETAILSTYLE: {
          if ("layout/dialog_doc_detail_style_0".equals(tag)) {
            return new DialogDocDetailStyleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_doc_detail_style is invalid. Received: " + tag);
        }
        case  DIALOGEDITSTYLE: {
          if ("layout/dialog_edit_style_0".equals(tag)) {
            return new DialogEditStyleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_style is invalid. Received: " + tag);
        }
        case  DIALOGFORMATSTYLE: {
          if ("layout/dialog_format_style_0".equals(tag)) {
            return new DialogFormatStyleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_format_style is invalid. Received: " + tag);
        }
        case  DIALOGOUTPUTDETAILSTYLE: {
          if ("layout/dialog_out_put_detail_style_0".equals(tag)) {
            return new DialogOutPutDetailStyleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_out_put_detail_style is invalid. Received: " + tag);
        }
        case  DIALOGRENAMESTYLE: {
          if ("layout/dialog_rename_style_0".equals(tag)) {
            return new DialogRenameStyleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rename_style is invalid. Received: " + tag);
        }
        case  FRAGMENTCOMPRESS: {
          if ("layout/fragment_compress_0".equals(tag)) {
            return new FragmentCompressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_compress is invalid. Received: " + tag);
        }
        // fragment_compress2 has its own constant, tag and Impl. The fragment_compress case never
        // accepts it, because the tag literals differ.
        case  FRAGMENTCOMPRESS2: {
          if ("layout/fragment_compress2_0".equals(tag)) {
            return new FragmentCompress2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_compress2 is invalid. Received: " + tag);
        }
        case  FRAGMENTDECOMPRESS: {
          if ("layout/fragment_decompress_0".equals(tag)) {
            return new FragmentDecompressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_decompress is invalid. Received: " + tag);
        }
        case  FRAGMENTFILEMANAGER: {
          if ("layout/fragment_file_manager_0".equals(tag)) {
            return new FragmentFileManagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_file_manager is invalid. Received: " + tag);
        }
        case  ITEMMIXINGSTYLE: {
          if ("layout/item_mixing_style_0".equals(tag)) {
            return new ItemMixingStyleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mixing_style is invalid. Received: " + tag);
        }
        case  ITEMRVAPPSTYLE: {
          if ("layout/item_rv_app_style_0".equals(tag)) {
            return new ItemRvAppStyleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_app_style is invalid. Received: " + tag);
        }
        case  ITEMRVCHOOSEVIDEOSTYLE: {
          if ("layout/item_rv_choose_video_style_0".equals(tag)) {
            return new ItemRvChooseVideoStyleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_choose_video_style is invalid. Received: " + tag);
        }
        case  ITEMRVFORMATSTYLE: {
          if ("layout/item_rv_format_style_0".equals(tag)) {
            return new ItemRvFormatStyleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_format_style is invalid. Received: " + tag);
        }
        case  ITEMRVICONSTYLE: {
          if ("layout/item_rv_icon_style_0".equals(tag)) {
            return new ItemRvIconStyleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_icon_style is invalid. Received: " + tag);
        }
        case  ITEMRVOUTPUTAPPSTYLE: {
          if ("layout/item_rv_out_put_app_style_0".equals(tag)) {
            return new ItemRvOutPutAppStyleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_out_put_app_style is invalid. Received: " + tag);
        }
        case  LAYOUTCOMPRESSTAB: {
          if ("layout/layout_compress_tab_0".equals(tag)) {
            return new LayoutCompressTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_compress_tab is invalid. Received: " + tag);
        }
        // Case 41, the highest. A number in layoutIndexes with no matching case here would fall
        // out of the switch and return null.
        case  LAYOUTFORMATSTYLE: {
          if ("layout/layout_format_style_0".equals(tag)) {
            return new LayoutFormatStyleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_format_style is invalid. Received: " + tag);
        }
      }
    }
    // With the tables as filled above, this is reached only when layoutId is absent from
    // layoutIndexes. Every listed id either returns a binding or throws inside its case.
    return null;
  }

  /**
   * Variant for layouts whose root is several views. None of the app's layouts is handled this
   * way: after the same tag check on views[0], it returns null in every case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array has no first view whose tag can be read, so the result is null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. If that first view belongs to a listed layout and is untagged,
      // this throws, as the single-view variant does.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Whether or not the view is tagged, no binding is built here.
    return null;
  }

  /**
   * Reverse lookup from a root tag to its resource id. For example, layout/fragment_compress_0
   * gives R.layout.fragment_compress. A null or unknown tag gives 0, the same value that marks an
   * unlisted layout in layoutIndexes.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown key. The check on the next line avoids unboxing that
    // null, which would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a BR id: 0 gives _all, and any other id gives null, since SparseArray.get returns null
   * for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // There is no fallback: the raw result, possibly null, goes straight back to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the single BR id this module defines; capacity 1 fits that one entry.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag string to layout id, the inverse of the tag checks in getDataBinder. Its 41 keys must
   * match the case literals exactly; otherwise getLayoutId returns 0 for a tag that getDataBinder
   * would accept.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds 41 up to a table of 64, with a resize threshold of 48 at the default load
     * factor of 0.75, so the 41 entries fit without a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // Each key is the layout name written as layout/<name>_0, the same literal tested in the
      // matching case.
      sKeys.put("layout/activity_apk_file_list_0", R.layout.activity_apk_file_list);
      sKeys.put("layout/activity_audio_0", R.layout.activity_audio);
      sKeys.put("layout/activity_audio_extract_0", R.layout.activity_audio_extract);
      sKeys.put("layout/activity_audio_format_0", R.layout.activity_audio_format);
      sKeys.put("layout/activity_audio_merger_0", R.layout.activity_audio_merger);
      sKeys.put("layout/activity_audio_preview_0", R.layout.activity_audio_preview);
      sKeys.put("layout/activity_choose_video_0", R.layout.activity_choose_video);
      sKeys.put("layout/activity_compress_doc_0", R.layout.activity_compress_doc);
      sKeys.put("layout/activity_decompress_doc_0", R.layout.activity_decompress_doc);
      sKeys.put("layout/activity_doc_0", R.layout.activity_doc);
      sKeys.put("layout/activity_file_collect_0", R.layout.activity_file_collect);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_img_and_video_0", R.layout.activity_img_and_video);
      sKeys.put("layout/activity_install_app_0", R.layout.activity_install_app);
      sKeys.put("layout/activity_out_put_record_0", R.layout.activity_out_put_record);
      sKeys.put("layout/activity_pic_preview_0", R.layout.activity_pic_preview);
      sKeys.put("layout/activity_sel_file_0", R.layout.activity_sel_file);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_video_clips_0", R.layout.activity_video_clips);
      sKeys.put("layout/activity_video_format_0", R.layout.activity_video_format);
      sKeys.put("layout/activity_video_preview_0", R.layout.activity_video_preview);
      sKeys.put("layout/dialog_app_detail_style_0", R.layout.dialog_app_detail_style);
      sKeys.put("layout/dialog_audio_success_style_0", R.layout.dialog_audio_success_style);
      sKeys.put("layout/dialog_delete_style_0", R.layout.dialog_delete_style);
      sKeys.put("layout/dialog_doc_detail_style_0", R.layout.dialog_doc_detail_style);
      sKeys.put("layout/dialog_edit_style_0", R.layout.dialog_edit_style);
      sKeys.put("layout/dialog_format_style_0", R.layout.dialog_format_style);
      sKeys.put("layout/dialog_out_put_detail_style_0", R.layout.dialog_out_put_detail_style);
      sKeys.put("layout/dialog_rename_style_0", R.layout.dialog_rename_style);
      sKeys.put("layout/fragment_compress_0", R.layout.fragment_compress);
      sKeys.put("layout/fragment_compress2_0", R.layout.fragment_compress2);
      sKeys.put("layout/fragment_decompress_0", R.layout.fragment_decompress);
      sKeys.put("layout/fragment_file_manager_0", R.layout.fragment_file_manager);
      sKeys.put("layout/item_mixing_style_0", R.layout.item_mixing_style);
      sKeys.put("layout/item_rv_app_style_0", R.layout.item_rv_app_style);
      sKeys.put("layout/item_rv_choose_video_style_0", R.layout.item_rv_choose_video_style);
      sKeys.put("layout/item_rv_format_style_0", R.layout.item_rv_format_style);
      sKeys.put("layout/item_rv_icon_style_0", R.layout.item_rv_icon_style);
      sKeys.put("layout/item_rv_out_put_app_style_0", R.layout.item_rv_out_put_app_style);
      sKeys.put("layout/layout_compress_tab_0", R.layout.layout_compress_tab);
      // The 41st entry, which matches the count the capacities above were sized for.
      sKeys.put("layout/layout_format_style_0", R.layout.layout_format_style);
    }
  }
}
