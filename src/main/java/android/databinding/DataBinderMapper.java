/*
 * Resolves bound layouts to binding objects through two lookup tables that are kept in step by
 * hand. A root view's tag string goes into getLayoutId, which returns the layout's resource id, or
 * 0 if the tag is not listed. That id goes into getDataBinder together with the same root view and
 * a DataBindingComponent, and getDataBinder builds the matching binding or returns null. Apart
 * from one constant, the class has no fields, so calls share no state and can come in any order.
 * The View-array overload and convertBrIdToString return fixed answers.
 */
package android.databinding;

import android.view.View;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.*;

/**
 * The app's binder mapper, which DataBindingUtil instantiates. It maps each bound layout to its
 * binding class, and the root tag of a layout ("layout/<name>_0") back to the layout id.
 */
class DataBinderMapper {
    /**
     * Package-private constant 16. It is a static final int with a constant initializer, so the
     * compiler copies the value into any class that reads it, and a change here reaches those
     * readers only when they are recompiled. Nothing in this class reads it.
     */
    final static int TARGET_MIN_SDK = 16;

    /**
     * Takes no arguments and sets nothing. The class has no instance state, so every instance
     * answers every lookup the same way.
     */
    public DataBinderMapper() {
    }

    /**
     * Returns a new binding for the root view of an inflated layout, with the class chosen by the
     * layout's resource id. Example: getLayoutId("layout/conversion_0") yields
     * R.layout.conversion, and passing that id here with the tagged view builds a
     * ConversionBinding around that view and the given component. The method never checks the view
     * against the id; it picks the class from the number alone. bindingComponent is not read here,
     * only passed to the constructor, so a null component is handed on unchanged.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Java requires every case label to be a compile-time constant, so each R.layout field
        // used here must be a constant int, and two layouts with the same value would be a
        // duplicate label that stops compilation. The switch goes straight to the matching value,
        // so the order of the cases does not change the result. The cases are in alphabetical
        // order of layout name, which lines them up with the tag table in getLayoutId.
        switch (layoutId) {
            // Each case builds a fresh object on every call, with no cache. Two calls with the
            // same view and id give two distinct binding instances, so a caller that needs the
            // same binding later must keep the first one.
            case R.layout.activity_floating_window:
                return new MainOverlayBinding(bindingComponent, view);
            case R.layout.activity_home:
                return new MainScreenBinding(bindingComponent, view);
            // The binding class is not derived from the layout name; here activity_main yields
            // TutorialBinding. When a layout is added or its binding class renamed, the pairing
            // has to be written here by hand, because no naming pattern finds the class for a
            // layout.
            case R.layout.activity_main:
                return new TutorialBinding(bindingComponent, view);
            case R.layout.activity_my_playlists:
                return new TabsHeaderBinding(bindingComponent, view);
            // If a case is deleted, its id reaches the null return at the end, so a caller asking
            // for that layout's binding gets null with no compile error to warn of it.
            case R.layout.auth_dialog:
                return new WebViewBinding(bindingComponent, view);
            case R.layout.button_panel:
                return new HostButtonPanelBinding(bindingComponent, view);
            case R.layout.comment_dialog:
                return new UserOptionsBinding(bindingComponent, view);
            case R.layout.conversion:
                return new ConversionBinding(bindingComponent, view);
            case R.layout.currency_list_dialog:
                return new CurrencyListBinding(bindingComponent, view);
            case R.layout.custom_switch:
                return new CustomSwitchBinding(bindingComponent, view);
            // The link between a layout and its class exists only in these case pairs. The
            // compiler rejects a class that no longer exists or has no constructor taking a
            // DataBindingComponent and a View. It cannot tell whether a case names a class meant
            // for another layout, so each edited pair has to be checked against its layout.
            case R.layout.dialog_channels_class_confirm_price:
                return new NoPriceDialogBinding(bindingComponent, view);
            case R.layout.dialog_channels_class_invitation:
                return new InvitationDialogBinding(bindingComponent, view);
            case R.layout.dialog_channels_class_no_price:
                return new NoPriceConfirmBinding(bindingComponent, view);
            case R.layout.dialog_channels_class_viewing_access:
                return new ViewingAccessDialogBinding(bindingComponent, view);
            case R.layout.dialog_save_channel:
                return new SaveBinding(bindingComponent, view);
            case R.layout.dialog_save_class:
                return new OkBinding(bindingComponent, view);
            case R.layout.email_dialog:
                return new EmailDialogBinding(bindingComponent, view);
            case R.layout.error_list_dialog:
                return new ErrorListDialogBinding(bindingComponent, view);
            case R.layout.exchange_password_dialog:
                return new PasswordDialogBinding(bindingComponent, view);
            case R.layout.exchange_password_set_dialog:
                return new PasswordSetupBinding(bindingComponent, view);
            case R.layout.exchange_request_successful_dialog:
                return new ExchangeRequestDialogBinding(bindingComponent, view);
            case R.layout.floating_gift_image:
                return new FloatingGiftImageBinding(bindingComponent, view);
            // Fragment layouts follow the same pattern. Every class returned must be assignable to
            // ViewDataBinding, the declared return type, and the compiler checks this for each
            // case separately.
            case R.layout.fragment_add_broadcaster:
                return new AddBroadcasterBinding(bindingComponent, view);
            case R.layout.fragment_add_channels:
                return new FragmentAddChannelsBinding(bindingComponent, view);
            case R.layout.fragment_all_comments:
                return new FragmentAllCommentsBinding(bindingComponent, view);
            case R.layout.fragment_annotation:
                return new FragmentAnnotationBinding(bindingComponent, view);
            case R.layout.fragment_bank_exchange_amount:
                return new FragmentBankExchangeAmountBinding(bindingComponent, view);
            case R.layout.fragment_bank_exchange_amount_details:
                return new FragmentBankExchangeAmountDetailsBinding(bindingComponent, view);
            case R.layout.fragment_banner_info:
                return new FragmentBannerInfoBinding(bindingComponent, view);
            case R.layout.fragment_blocked_list:
                return new FragmentBlockedListBinding(bindingComponent, view);
            case R.layout.fragment_categories:
                return new FragmentCategoriesBinding(bindingComponent, view);
            case R.layout.fragment_change_co_hosting:
                return new FragmentChangeCoHostingBinding(bindingComponent, view);
            case R.layout.fragment_change_name:
                return new FragmentChangeNameBinding(bindingComponent, view);
            case R.layout.fragment_change_orientation:
                return new FragmentChangeOrientationBinding(bindingComponent, view);
            case R.layout.fragment_change_password:
                return new FragmentChangePasswordBinding(bindingComponent, view);
            case R.layout.fragment_change_thumbnail:
                return new FragmentChangeThumbnailBinding(bindingComponent, view);
            case R.layout.fragment_change_user_tag:
                return new FragmentChangeUserTagBinding(bindingComponent, view);
            case R.layout.fragment_channel_class_title:
                return new FragmentChannelClassTitleBinding(bindingComponent, view);
            case R.layout.fragment_channel_title:
                return new FragmentChannelTitleBinding(bindingComponent, view);
            case R.layout.fragment_channels:
                return new FragmentChannelsBinding(bindingComponent, view);
            case R.layout.fragment_channels_created:
                return new FragmentChannelsCreatedBinding(bindingComponent, view);
            case R.layout.fragment_channels_invited:
                return new FragmentChannelsInvitedBinding(bindingComponent, view);
            // Several fragment layouts, this one among them, map to classes without the Fragment
            // prefix, such as PurchasedChannelsBinding. Any reference to the binding elsewhere has
            // to use the class name written here, not one built from the layout name.
            case R.layout.fragment_channels_purchased:
                return new PurchasedChannelsBinding(bindingComponent, view);
            case R.layout.fragment_class_config:
                return new ClassConfigBinding(bindingComponent, view);
            // Coin and wallet layouts. As in every case, the constructor receives the component
            // and the view exactly as they were passed, with no checks in between.
            case R.layout.fragment_coins:
                return new CoinsBinding(bindingComponent, view);
            case R.layout.fragment_coins_history:
                return new CoinHistoryBinding(bindingComponent, view);
            case R.layout.fragment_cover_photo:
                return new CoverPhotoBinding(bindingComponent, view);
            case R.layout.fragment_cover_photo_view:
                return new CoverPhotoViewBinding(bindingComponent, view);
            case R.layout.fragment_create_annotation:
                return new FragmentCreateAnnotationBinding(bindingComponent, view);
            case R.layout.fragment_discover:
                return new FragmentDiscoverBinding(bindingComponent, view);
            case R.layout.fragment_discover_rec:
                return new FragmentDiscoverRecBinding(bindingComponent, view);
            case R.layout.fragment_exchange:
                return new FragmentExchangeBinding(bindingComponent, view);
            case R.layout.fragment_exchange_amount:
                return new FragmentExchangeAmountBinding(bindingComponent, view);
            case R.layout.fragment_exchange_amount_details:
                return new FragmentExchangeAmountDetailsBinding(bindingComponent, view);
            case R.layout.fragment_like_videos:
                return new LikeVideosFragmentBinding(bindingComponent, view);
            case R.layout.fragment_login:
                return new LoginFragmentBinding(bindingComponent, view);
            case R.layout.fragment_my_connections:
                return new MyConnectionsFragmentBinding(bindingComponent, view);
            case R.layout.fragment_my_videos:
                return new MyVideosFragmentBinding(bindingComponent, view);
            case R.layout.fragment_notifications:
                return new NotificationsFragmentBinding(bindingComponent, view);
            case R.layout.fragment_pearl_details:
                return new PearlDetailsBinding(bindingComponent, view);
            case R.layout.fragment_pearls:
                return new PearlsBinding(bindingComponent, view);
            case R.layout.fragment_pearls_history:
                return new PearlsHistoryBinding(bindingComponent, view);
            case R.layout.fragment_pin_confirmation:
                return new PinConfirmationBinding(bindingComponent, view);
            // Each case ends in a return, which keeps neighbours such as these two apart. Without
            // it, control would fall through and the view would be wrapped in the next case's
            // class instead.
            case R.layout.fragment_play_video:
                return new PlayVideoFragmentBinding(bindingComponent, view);
            case R.layout.fragment_play_video_agora_player:
                return new PlayVideoAgoraPlayerBinding(bindingComponent, view);
            case R.layout.fragment_public_profile:
                return new FragmentPublicProfileBinding(bindingComponent, view);
            case R.layout.fragment_recharge:
                return new FragmentRechargeBinding(bindingComponent, view);
            case R.layout.fragment_reset_password:
                return new FragmentResetPasswordBinding(bindingComponent, view);
            case R.layout.fragment_search:
                return new FragmentSearchBinding(bindingComponent, view);
            case R.layout.fragment_search_hashtag:
                return new FragmentSearchHashtagBinding(bindingComponent, view);
            case R.layout.fragment_search_usertag:
                return new FragmentSearchUsertagBinding(bindingComponent, view);
            case R.layout.fragment_search_video:
                return new FragmentSearchVideoBinding(bindingComponent, view);
            case R.layout.fragment_selfie_mode:
                return new FragmentSelfieModeBinding(bindingComponent, view);
            case R.layout.fragment_send_feedback:
                return new FragmentSendFeedbackBinding(bindingComponent, view);
            case R.layout.fragment_setting_reset_password:
                return new FragmentSettingResetPasswordBinding(bindingComponent, view);
            case R.layout.fragment_settings:
                return new FragmentSettingsBinding(bindingComponent, view);
            case R.layout.fragment_signup:
                return new FragmentSignupBinding(bindingComponent, view);
            case R.layout.fragment_staff_picks:
                return new FragmentStaffPicksBinding(bindingComponent, view);
            case R.layout.fragment_stream_preparation:
                return new FragmentStreamPreparationBinding(bindingComponent, view);
            case R.layout.fragment_video_categories:
                return new VideoCategoriesBinding(bindingComponent, view);
            case R.layout.fragment_video_list:
                return new VideoListBinding(bindingComponent, view);
            case R.layout.fragment_videos_public_profile:
                return new PublicProfileVideosBinding(bindingComponent, view);
            case R.layout.fragment_wallet:
                return new WalletBinding(bindingComponent, view);
            case R.layout.fragment_wallet_history:
                return new WalletHistoryBinding(bindingComponent, view);
            // gift, gift_item and gift_list_item are separate resource ids with separate cases,
            // because the switch compares whole int values, not name prefixes.
            case R.layout.gift:
                return new GiftDialogBinding(bindingComponent, view);
            case R.layout.gift_confirm_dialog:
                return new GiftConfirmBinding(bindingComponent, view);
            case R.layout.gift_item:
                return new GiftPriceBinding(bindingComponent, view);
            case R.layout.gift_list_item:
                return new GiftListItemBinding(bindingComponent, view);
            case R.layout.header_setting_item:
                return new HeaderSettingItemBinding(bindingComponent, view);
            case R.layout.image_setting_item:
                return new ImageSettingItemBinding(bindingComponent, view);
            // Item layouts get a new binding on each call, one per root view passed in, built the
            // same way as the screen and dialog bindings above.
            case R.layout.item_ad:
                return new AdItemBinding(bindingComponent, view);
            case R.layout.item_annotation:
                return new AnnotationItemBinding(bindingComponent, view);
            case R.layout.item_banner:
                return new BannerItemBinding(bindingComponent, view);
            case R.layout.item_blocked:
                return new ItemBlockedBinding(bindingComponent, view);
            case R.layout.item_broadcaster:
                return new ItemBroadcasterBinding(bindingComponent, view);
            case R.layout.item_broadcaster_invited:
                return new ItemBroadcasterInvitedBinding(bindingComponent, view);
            case R.layout.item_button_setting:
                return new ItemButtonSettingBinding(bindingComponent, view);
            case R.layout.item_categories:
                return new ItemCategoriesBinding(bindingComponent, view);
            case R.layout.item_category_filter:
                return new ItemCategoryFilterBinding(bindingComponent, view);
            case R.layout.item_channel:
                return new ItemChannelBinding(bindingComponent, view);
            case R.layout.item_class:
                return new ItemClassBinding(bindingComponent, view);
            case R.layout.item_co_host_request:
                return new ItemCoHostRequestBinding(bindingComponent, view);
            case R.layout.item_coin:
                return new CoinItemBinding(bindingComponent, view);
            // item_collection and item_collection_group are separate ids, so the group layout
            // never receives CollectionItemBinding even though the names overlap.
            case R.layout.item_collection:
                return new CollectionItemBinding(bindingComponent, view);
            case R.layout.item_collection_group:
                return new CollectionGroupItemBinding(bindingComponent, view);
            case R.layout.item_comment_gift:
                return new CommentGiftItemBinding(bindingComponent, view);
            case R.layout.item_comment_new:
                return new NewCommentItemBinding(bindingComponent, view);
            case R.layout.item_converting:
                return new ItemConvertingBinding(bindingComponent, view);
            case R.layout.item_currency:
                return new ItemCurrencyBinding(bindingComponent, view);
            case R.layout.item_date_header:
                return new ItemDateHeaderBinding(bindingComponent, view);
            case R.layout.item_email_setting:
                return new ItemEmailSettingBinding(bindingComponent, view);
            case R.layout.item_exchange:
                return new ItemExchangeBinding(bindingComponent, view);
            case R.layout.item_exchange_error:
                return new ItemExchangeErrorBinding(bindingComponent, view);
            // Names differ here too: item_header_new yields ProfileHeaderBinding and
            // item_layout_notification yields RootLinearLayoutBinding. To trace where a layout's
            // binding comes from, search for the layout constant, not the class name.
            case R.layout.item_header_new:
                return new ProfileHeaderBinding(bindingComponent, view);
            case R.layout.item_layout_notification:
                return new RootLinearLayoutBinding(bindingComponent, view);
            case R.layout.item_related:
                return new ItemRelatedBinding(bindingComponent, view);
            case R.layout.item_screenshot:
                return new ItemScreenshotBinding(bindingComponent, view);
            case R.layout.item_search_broadcaster:
                return new ItemSearchBroadcasterBinding(bindingComponent, view);
            case R.layout.item_search_hashtags:
                return new ItemSearchHashtagsBinding(bindingComponent, view);
            case R.layout.item_search_usertags:
                return new ItemSearchUsertagsBinding(bindingComponent, view);
            case R.layout.item_subscribers:
                return new SubscribersItemBinding(bindingComponent, view);
            case R.layout.item_switch_setting:
                return new SwitchSettingBinding(bindingComponent, view);
            case R.layout.item_tab_custom:
                return new TabCustomBinding(bindingComponent, view);
            case R.layout.item_tagged:
                return new TaggedItemBinding(bindingComponent, view);
            case R.layout.item_tier_price:
                return new TierPriceBinding(bindingComponent, view);
            case R.layout.item_usertag:
                return new UserTagBinding(bindingComponent, view);
            case R.layout.item_viewers:
                return new ViewerItemBinding(bindingComponent, view);
            // Layouts with the new_ prefix are wired the same way. Class names ending in a digit,
            // such as StreamScreenBinding2, are ordinary distinct classes and must be kept as
            // written.
            case R.layout.new_agora_record_activity:
                return new StreamScreenBinding2(bindingComponent, view);
            case R.layout.new_agora_record_header:
                return new RecordHeaderBinding(bindingComponent, view);
            case R.layout.new_agora_viewer_buttons:
                return new ViewerButtonsBinding(bindingComponent, view);
            case R.layout.new_agora_viewer_buttons_land:
                return new ViewerButtonsLandBinding(bindingComponent, view);
            case R.layout.new_agora_viewer_header:
                return new AgoraViewerHeaderBinding(bindingComponent, view);
            case R.layout.new_bottom_nav_bar:
                return new BottomNavBarBinding(bindingComponent, view);
            case R.layout.new_commentview:
                return new CommentViewBinding(bindingComponent, view);
            case R.layout.new_fragment_profilepage:
                return new ProfilePageBinding(bindingComponent, view);
            case R.layout.new_gift_sent_view:
                return new GiftSentViewBinding(bindingComponent, view);
            case R.layout.new_giftview:
                return new GiftViewBinding(bindingComponent, view);
            case R.layout.new_item_annotation_placement:
                return new AnnotationPlacementBinding(bindingComponent, view);
            case R.layout.new_screen_view_post_stream:
                return new PostStreamScreenBinding(bindingComponent, view);
            case R.layout.new_screen_view_pre_stream:
                return new PreStreamScreenBinding(bindingComponent, view);
            case R.layout.new_screen_view_share:
                return new ShareScreenBinding(bindingComponent, view);
            // The two Impl classes are built the same way as the rest. Whatever they extend, they
            // must take the same two arguments and be assignable to ViewDataBinding, or this file
            // does not compile.
            case R.layout.new_screen_view_stream_info:
                return new ViewStreamBindingImpl(bindingComponent, view);
            case R.layout.new_screen_view_stream_options:
                return new StreamOptionsBindingImpl(bindingComponent, view);
            case R.layout.new_screen_view_suspend:
                return new SuspendScreenBinding(bindingComponent, view);
            case R.layout.new_screenview_annotation:
                return new AnnotationScreenBinding(bindingComponent, view);
            case R.layout.new_screenview_co_host_request:
                return new NewScreenviewCoHostRequestBinding(bindingComponent, view);
            // From here to the end the layouts share no common prefix. Their alphabetical place
            // only helps readability, since an int switch matches by value.
            case R.layout.notification_item:
                return new NotificationItemBinding(bindingComponent, view);
            case R.layout.own_annotation_placement_item:
                return new OwnAnnotationPlacementItemBinding(bindingComponent, view);
            case R.layout.pearl_details_item:
                return new PearlDetailsItemBinding(bindingComponent, view);
            case R.layout.pearl_item:
                return new PearlItemBinding(bindingComponent, view);
            case R.layout.price_coin_item:
                return new PriceCoinItemBinding(bindingComponent, view);
            case R.layout.profile_details_item:
                return new ProfileDetailsItemBinding(bindingComponent, view);
            case R.layout.quick_annotation_view:
                return new QuickAnnotationViewBinding(bindingComponent, view);
            case R.layout.recharge_dialog:
                return new CoinWalletBinding(bindingComponent, view);
            case R.layout.reject_co_host_dialog:
                return new RequestCoHostItemBinding(bindingComponent, view);
            case R.layout.request_co_host_dialog:
                return new RequestCoHostBinding(bindingComponent, view);
            case R.layout.request_co_host_response_dialog:
                return new RequestCoHostResponseBinding(bindingComponent, view);
            case R.layout.request_co_host_stop_dialog:
                return new RequestCoHostDialogBinding(bindingComponent, view);
            // The screen_view_, screenview_ and new_screen_view_ layouts are distinct resources
            // despite their similar names. Each has its own constant and its own case, and
            // matching one never selects another.
            case R.layout.screen_view_annotation_placement:
                return new AnnotationPlacementBinding2(bindingComponent, view);
            case R.layout.screen_view_gift_grid:
                return new GiftGridBinding(bindingComponent, view);
            case R.layout.screen_view_input_quick_annotation:
                return new InputQuickAnnotationBinding(bindingComponent, view);
            case R.layout.screen_view_related:
                return new RelatedBinding(bindingComponent, view);
            case R.layout.screen_view_take_screenshot:
                return new TakeScreenshotBinding(bindingComponent, view);
            case R.layout.screen_view_vod_options:
                return new VodOptionsBinding(bindingComponent, view);
            // screenshot_confirmation_dialog and screenshot_dialog are distinct ids, and each
            // builds its own class. An id that matches no case, including one for a layout added
            // to resources but not to this switch, ends at the null return.
            case R.layout.screenshot_confirmation_dialog:
                return new ScreenshotPreviewBinding(bindingComponent, view);
            case R.layout.screenshot_dialog:
                return new CoverOptionsBinding(bindingComponent, view);
            case R.layout.screenview_own_video_annotation:
                return new OwnVideoAnnotationBinding(bindingComponent, view);
            case R.layout.socmed_connect_dialog:
                return new ConfirmDialogBinding(bindingComponent, view);
            case R.layout.stop_button:
                return new StopButtonBinding2(bindingComponent, view);
            case R.layout.view_banning_home:
                return new ViewBanningHomeBinding(bindingComponent, view);
            case R.layout.view_banning_public_profile:
                return new BanningImageBinding(bindingComponent, view);
            case R.layout.view_banning_user:
                return new BanningWarningBinding(bindingComponent, view);
            case R.layout.view_tag:
                return new YouTaggedListBinding(bindingComponent, view);
            case R.layout.wallet_dialog:
                return new PriceCoinDialogBinding(bindingComponent, view);
            // Last case. The switch has no default branch, so any id not listed leaves the switch
            // and reaches the null return below.
            case R.layout.window_show_purchase:
                return new TierDetailBinding(bindingComponent, view);
        }
        // Null means the id has no binding here: a layout without a binding, the id of a resource
        // that is not a layout, or 0 as returned by getLayoutId for an unknown tag. Example:
        // getDataBinder(component, view, 0) matches no case and returns null, so a caller must
        // test the result before using it.
        return null;
    }

    /**
     * Package-private overload for a binding spread over several root views. It reads none of its
     * arguments and returns null for every input, including an empty or null array, so a caller
     * must be ready for null.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No bound layout has a <merge> root, so no binding spans several root views.
        return null;
    }

    /**
     * Turns a root view's tag into its layout resource id, or 0 if the tag is null or not one of
     * the listed strings. Example: "layout/pearl_item_0" returns R.layout.pearl_item, while
     * "layout/pearl_item_1", "Layout/pearl_item_0" or "pearl_item" return 0. The result is meant
     * for getDataBinder, which turns 0 into null, so a bad tag ends as a null binding rather than
     * an exception.
     */
    int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException, so this check has to come before
        // the switch. A missing tag therefore yields 0 instead of an exception.
        if (tag == null) {
            return 0;
        }
        // A String switch matches by hashCode and then equals, so matching is exact and
        // case-sensitive. A tag with extra spaces, another prefix or another number suffix finds
        // no case. Two tags with the same hash still resolve correctly, because equals makes the
        // final choice.
        switch (tag) {
            // The compiler does not check the string part of a case. If a layout is renamed, the
            // R.layout constant on the return line fails to compile until it is updated, but an
            // old tag string compiles fine and simply stops matching. Both must be changed
            // together.
            case "layout/activity_floating_window_0":
                return R.layout.activity_floating_window;
            case "layout/activity_home_0":
                return R.layout.activity_home;
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_my_playlists_0":
                return R.layout.activity_my_playlists;
            case "layout/auth_dialog_0":
                return R.layout.auth_dialog;
            case "layout/button_panel_0":
                return R.layout.button_panel;
            case "layout/comment_dialog_0":
                return R.layout.comment_dialog;
            case "layout/conversion_0":
                return R.layout.conversion;
            case "layout/currency_list_dialog_0":
                return R.layout.currency_list_dialog;
            case "layout/custom_switch_0":
                return R.layout.custom_switch;
            // This table and the switch in getDataBinder must list the same layouts. A layout
            // listed here but not there maps its tag to an id that getDataBinder turns into null.
            // A layout missing here can never be reached from a tag lookup.
            case "layout/dialog_channels_class_confirm_price_0":
                return R.layout.dialog_channels_class_confirm_price;
            case "layout/dialog_channels_class_invitation_0":
                return R.layout.dialog_channels_class_invitation;
            case "layout/dialog_channels_class_no_price_0":
                return R.layout.dialog_channels_class_no_price;
            case "layout/dialog_channels_class_viewing_access_0":
                return R.layout.dialog_channels_class_viewing_access;
            case "layout/dialog_save_channel_0":
                return R.layout.dialog_save_channel;
            case "layout/dialog_save_class_0":
                return R.layout.dialog_save_class;
            case "layout/email_dialog_0":
                return R.layout.email_dialog;
            case "layout/error_list_dialog_0":
                return R.layout.error_list_dialog;
            // The two exchange password tags differ only in the middle of the string. Matching
            // uses the whole tag, so "layout/exchange_password_dialog_0" never returns the id of
            // the set dialog.
            case "layout/exchange_password_dialog_0":
                return R.layout.exchange_password_dialog;
            case "layout/exchange_password_set_dialog_0":
                return R.layout.exchange_password_set_dialog;
            case "layout/exchange_request_successful_dialog_0":
                return R.layout.exchange_request_successful_dialog;
            case "layout/floating_gift_image_0":
                return R.layout.floating_gift_image;
            case "layout/fragment_add_broadcaster_0":
                return R.layout.fragment_add_broadcaster;
            case "layout/fragment_add_channels_0":
                return R.layout.fragment_add_channels;
            case "layout/fragment_all_comments_0":
                return R.layout.fragment_all_comments;
            case "layout/fragment_annotation_0":
                return R.layout.fragment_annotation;
            case "layout/fragment_bank_exchange_amount_0":
                return R.layout.fragment_bank_exchange_amount;
            case "layout/fragment_bank_exchange_amount_details_0":
                return R.layout.fragment_bank_exchange_amount_details;
            case "layout/fragment_banner_info_0":
                return R.layout.fragment_banner_info;
            case "layout/fragment_blocked_list_0":
                return R.layout.fragment_blocked_list;
            case "layout/fragment_categories_0":
                return R.layout.fragment_categories;
            case "layout/fragment_change_co_hosting_0":
                return R.layout.fragment_change_co_hosting;
            case "layout/fragment_change_name_0":
                return R.layout.fragment_change_name;
            case "layout/fragment_change_orientation_0":
                return R.layout.fragment_change_orientation;
            case "layout/fragment_change_password_0":
                return R.layout.fragment_change_password;
            case "layout/fragment_change_thumbnail_0":
                return R.layout.fragment_change_thumbnail;
            case "layout/fragment_change_user_tag_0":
                return R.layout.fragment_change_user_tag;
            case "layout/fragment_channel_class_title_0":
                return R.layout.fragment_channel_class_title;
            case "layout/fragment_channel_title_0":
                return R.layout.fragment_channel_title;
            case "layout/fragment_channels_0":
                return R.layout.fragment_channels;
            case "layout/fragment_channels_created_0":
                return R.layout.fragment_channels_created;
            case "layout/fragment_channels_invited_0":
                return R.layout.fragment_channels_invited;
            case "layout/fragment_channels_purchased_0":
                return R.layout.fragment_channels_purchased;
            case "layout/fragment_class_config_0":
                return R.layout.fragment_class_config;
            case "layout/fragment_coins_0":
                return R.layout.fragment_coins;
            case "layout/fragment_coins_history_0":
                return R.layout.fragment_coins_history;
            case "layout/fragment_cover_photo_0":
                return R.layout.fragment_cover_photo;
            case "layout/fragment_cover_photo_view_0":
                return R.layout.fragment_cover_photo_view;
            case "layout/fragment_create_annotation_0":
                return R.layout.fragment_create_annotation;
            case "layout/fragment_discover_0":
                return R.layout.fragment_discover;
            case "layout/fragment_discover_rec_0":
                return R.layout.fragment_discover_rec;
            case "layout/fragment_exchange_0":
                return R.layout.fragment_exchange;
            case "layout/fragment_exchange_amount_0":
                return R.layout.fragment_exchange_amount;
            case "layout/fragment_exchange_amount_details_0":
                return R.layout.fragment_exchange_amount_details;
            case "layout/fragment_like_videos_0":
                return R.layout.fragment_like_videos;
            case "layout/fragment_login_0":
                return R.layout.fragment_login;
            case "layout/fragment_my_connections_0":
                return R.layout.fragment_my_connections;
            case "layout/fragment_my_videos_0":
                return R.layout.fragment_my_videos;
            case "layout/fragment_notifications_0":
                return R.layout.fragment_notifications;
            case "layout/fragment_pearl_details_0":
                return R.layout.fragment_pearl_details;
            case "layout/fragment_pearls_0":
                return R.layout.fragment_pearls;
            case "layout/fragment_pearls_history_0":
                return R.layout.fragment_pearls_history;
            case "layout/fragment_pin_confirmation_0":
                return R.layout.fragment_pin_confirmation;
            case "layout/fragment_play_video_0":
                return R.layout.fragment_play_video;
            case "layout/fragment_play_video_agora_player_0":
                return R.layout.fragment_play_video_agora_player;
            case "layout/fragment_public_profile_0":
                return R.layout.fragment_public_profile;
            case "layout/fragment_recharge_0":
                return R.layout.fragment_recharge;
            case "layout/fragment_reset_password_0":
                return R.layout.fragment_reset_password;
            case "layout/fragment_search_0":
                return R.layout.fragment_search;
            case "layout/fragment_search_hashtag_0":
                return R.layout.fragment_search_hashtag;
            case "layout/fragment_search_usertag_0":
                return R.layout.fragment_search_usertag;
            case "layout/fragment_search_video_0":
                return R.layout.fragment_search_video;
            case "layout/fragment_selfie_mode_0":
                return R.layout.fragment_selfie_mode;
            case "layout/fragment_send_feedback_0":
                return R.layout.fragment_send_feedback;
            case "layout/fragment_setting_reset_password_0":
                return R.layout.fragment_setting_reset_password;
            case "layout/fragment_settings_0":
                return R.layout.fragment_settings;
            case "layout/fragment_signup_0":
                return R.layout.fragment_signup;
            case "layout/fragment_staff_picks_0":
                return R.layout.fragment_staff_picks;
            case "layout/fragment_stream_preparation_0":
                return R.layout.fragment_stream_preparation;
            case "layout/fragment_video_categories_0":
                return R.layout.fragment_video_categories;
            case "layout/fragment_video_list_0":
                return R.layout.fragment_video_list;
            case "layout/fragment_videos_public_profile_0":
                return R.layout.fragment_videos_public_profile;
            case "layout/fragment_wallet_0":
                return R.layout.fragment_wallet;
            case "layout/fragment_wallet_history_0":
                return R.layout.fragment_wallet_history;
            // "layout/gift_0" and "layout/gift_item_0" share a prefix but never clash, since
            // equals compares the whole string.
            case "layout/gift_0":
                return R.layout.gift;
            case "layout/gift_confirm_dialog_0":
                return R.layout.gift_confirm_dialog;
            case "layout/gift_item_0":
                return R.layout.gift_item;
            case "layout/gift_list_item_0":
                return R.layout.gift_list_item;
            case "layout/header_setting_item_0":
                return R.layout.header_setting_item;
            case "layout/image_setting_item_0":
                return R.layout.image_setting_item;
            case "layout/item_ad_0":
                return R.layout.item_ad;
            case "layout/item_annotation_0":
                return R.layout.item_annotation;
            case "layout/item_banner_0":
                return R.layout.item_banner;
            case "layout/item_blocked_0":
                return R.layout.item_blocked;
            case "layout/item_broadcaster_0":
                return R.layout.item_broadcaster;
            case "layout/item_broadcaster_invited_0":
                return R.layout.item_broadcaster_invited;
            case "layout/item_button_setting_0":
                return R.layout.item_button_setting;
            case "layout/item_categories_0":
                return R.layout.item_categories;
            case "layout/item_category_filter_0":
                return R.layout.item_category_filter;
            case "layout/item_channel_0":
                return R.layout.item_channel;
            case "layout/item_class_0":
                return R.layout.item_class;
            case "layout/item_co_host_request_0":
                return R.layout.item_co_host_request;
            case "layout/item_coin_0":
                return R.layout.item_coin;
            case "layout/item_collection_0":
                return R.layout.item_collection;
            case "layout/item_collection_group_0":
                return R.layout.item_collection_group;
            case "layout/item_comment_gift_0":
                return R.layout.item_comment_gift;
            case "layout/item_comment_new_0":
                return R.layout.item_comment_new;
            case "layout/item_converting_0":
                return R.layout.item_converting;
            case "layout/item_currency_0":
                return R.layout.item_currency;
            case "layout/item_date_header_0":
                return R.layout.item_date_header;
            case "layout/item_email_setting_0":
                return R.layout.item_email_setting;
            case "layout/item_exchange_0":
                return R.layout.item_exchange;
            case "layout/item_exchange_error_0":
                return R.layout.item_exchange_error;
            // "layout/item_header_new_0" returns R.layout.item_header_new, whose binding in
            // getDataBinder is ProfileHeaderBinding. The tag follows the layout name, not the
            // binding class name.
            case "layout/item_header_new_0":
                return R.layout.item_header_new;
            case "layout/item_layout_notification_0":
                return R.layout.item_layout_notification;
            case "layout/item_related_0":
                return R.layout.item_related;
            case "layout/item_screenshot_0":
                return R.layout.item_screenshot;
            case "layout/item_search_broadcaster_0":
                return R.layout.item_search_broadcaster;
            case "layout/item_search_hashtags_0":
                return R.layout.item_search_hashtags;
            case "layout/item_search_usertags_0":
                return R.layout.item_search_usertags;
            case "layout/item_subscribers_0":
                return R.layout.item_subscribers;
            case "layout/item_switch_setting_0":
                return R.layout.item_switch_setting;
            case "layout/item_tab_custom_0":
                return R.layout.item_tab_custom;
            case "layout/item_tagged_0":
                return R.layout.item_tagged;
            case "layout/item_tier_price_0":
                return R.layout.item_tier_price;
            case "layout/item_usertag_0":
                return R.layout.item_usertag;
            case "layout/item_viewers_0":
                return R.layout.item_viewers;
            // Tags for the new_ layouts keep the prefix: "layout/new_giftview_0" returns
            // R.layout.new_giftview, and the same string without the prefix matches nothing.
            case "layout/new_agora_record_activity_0":
                return R.layout.new_agora_record_activity;
            case "layout/new_agora_record_header_0":
                return R.layout.new_agora_record_header;
            case "layout/new_agora_viewer_buttons_0":
                return R.layout.new_agora_viewer_buttons;
            case "layout/new_agora_viewer_buttons_land_0":
                return R.layout.new_agora_viewer_buttons_land;
            case "layout/new_agora_viewer_header_0":
                return R.layout.new_agora_viewer_header;
            case "layout/new_bottom_nav_bar_0":
                return R.layout.new_bottom_nav_bar;
            case "layout/new_commentview_0":
                return R.layout.new_commentview;
            case "layout/new_fragment_profilepage_0":
                return R.layout.new_fragment_profilepage;
            case "layout/new_gift_sent_view_0":
                return R.layout.new_gift_sent_view;
            case "layout/new_giftview_0":
                return R.layout.new_giftview;
            case "layout/new_item_annotation_placement_0":
                return R.layout.new_item_annotation_placement;
            case "layout/new_screen_view_post_stream_0":
                return R.layout.new_screen_view_post_stream;
            case "layout/new_screen_view_pre_stream_0":
                return R.layout.new_screen_view_pre_stream;
            case "layout/new_screen_view_share_0":
                return R.layout.new_screen_view_share;
            // The values returned here are the same constants used as case labels in
            // getDataBinder, so the path from tag to id to binding works only if the two tables
            // agree.
            case "layout/new_screen_view_stream_info_0":
                return R.layout.new_screen_view_stream_info;
            case "layout/new_screen_view_stream_options_0":
                return R.layout.new_screen_view_stream_options;
            case "layout/new_screen_view_suspend_0":
                return R.layout.new_screen_view_suspend;
            case "layout/new_screenview_annotation_0":
                return R.layout.new_screenview_annotation;
            case "layout/new_screenview_co_host_request_0":
                return R.layout.new_screenview_co_host_request;
            case "layout/notification_item_0":
                return R.layout.notification_item;
            case "layout/own_annotation_placement_item_0":
                return R.layout.own_annotation_placement_item;
            case "layout/pearl_details_item_0":
                return R.layout.pearl_details_item;
            case "layout/pearl_item_0":
                return R.layout.pearl_item;
            case "layout/price_coin_item_0":
                return R.layout.price_coin_item;
            case "layout/profile_details_item_0":
                return R.layout.profile_details_item;
            case "layout/quick_annotation_view_0":
                return R.layout.quick_annotation_view;
            // "layout/recharge_dialog_0" maps to R.layout.recharge_dialog, whose case in
            // getDataBinder builds CoinWalletBinding. Tracing a tag to its class always goes
            // through the layout id, since neither table refers to the other directly.
            case "layout/recharge_dialog_0":
                return R.layout.recharge_dialog;
            case "layout/reject_co_host_dialog_0":
                return R.layout.reject_co_host_dialog;
            case "layout/request_co_host_dialog_0":
                return R.layout.request_co_host_dialog;
            case "layout/request_co_host_response_dialog_0":
                return R.layout.request_co_host_response_dialog;
            case "layout/request_co_host_stop_dialog_0":
                return R.layout.request_co_host_stop_dialog;
            case "layout/screen_view_annotation_placement_0":
                return R.layout.screen_view_annotation_placement;
            case "layout/screen_view_gift_grid_0":
                return R.layout.screen_view_gift_grid;
            case "layout/screen_view_input_quick_annotation_0":
                return R.layout.screen_view_input_quick_annotation;
            case "layout/screen_view_related_0":
                return R.layout.screen_view_related;
            case "layout/screen_view_take_screenshot_0":
                return R.layout.screen_view_take_screenshot;
            case "layout/screen_view_vod_options_0":
                return R.layout.screen_view_vod_options;
            case "layout/screenshot_confirmation_dialog_0":
                return R.layout.screenshot_confirmation_dialog;
            case "layout/screenshot_dialog_0":
                return R.layout.screenshot_dialog;
            case "layout/screenview_own_video_annotation_0":
                return R.layout.screenview_own_video_annotation;
            case "layout/socmed_connect_dialog_0":
                return R.layout.socmed_connect_dialog;
            case "layout/stop_button_0":
                return R.layout.stop_button;
            case "layout/view_banning_home_0":
                return R.layout.view_banning_home;
            case "layout/view_banning_public_profile_0":
                return R.layout.view_banning_public_profile;
            case "layout/view_banning_user_0":
                return R.layout.view_banning_user;
            case "layout/view_tag_0":
                return R.layout.view_tag;
            case "layout/wallet_dialog_0":
                return R.layout.wallet_dialog;
            // Last entry. Like the other switch, this one has no default, so an unmatched tag
            // leaves the switch and reaches the return below.
            case "layout/window_show_purchase_0":
                return R.layout.window_show_purchase;
        }
        // Android reserves 0 to mean no resource, so it cannot collide with a generated layout id.
        // Passing it on to getDataBinder matches no case and yields null.
        return 0;
    }

    /**
     * Maps a binding-variable id to its name. 0 returns "_all", and any other int, such as 1 or
     * -1, returns null, so a caller must treat null as an unknown id.
     */
    String convertBrIdToString(int id) {
        // The bindings declare no variables, so the only BR id is 0, "_all".
        return id == 0 ? "_all" : null;
    }
}
