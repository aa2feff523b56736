/*
 * Builds explicit intents for the community screens (section details, subject and floor details,
 * search, posting, photo picking and camera) and starts them, passing each screen's identifiers as
 * extras. Six of the seven entries go through the inherited startActivity helper and accept any
 * Context. The camera entry needs an Activity because its result returns to the caller under the
 * caller's request code.
 */
package com.garnorio.ccpay.utils.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garnorio.ccpay.app.community.CommunityChoiceCameraPhotoActivity;
import com.garnorio.ccpay.app.community.CommunityChoicePhotoActivity;
import com.garnorio.ccpay.app.community.CommunityPlateDetailActivity;
import com.garnorio.ccpay.app.community.CommunityPostNormalActivity;
import com.garnorio.ccpay.app.community.CommunitySubjectDetailActivity;
import com.garnorio.ccpay.app.community.CommunitySubjectFloorDetailActivity;
import com.garnorio.ccpay.app.community.CommunitySubjectSearchActivity;

public class CommunityRouter extends BaseRouter {

    /**
     * 打开板块详情
     */
    public static void openPlateDetail(Context context, String title, String sectionId) {
        Intent intent = new Intent(context, CommunityPlateDetailActivity.class);
        // The receiving screen finds these values only under these exact keys, so renaming a key
        // on one side breaks the lookup.
        intent.putExtra("title", title);
        intent.putExtra("section_id", sectionId);
        startActivity(context, intent);
    }

    /**
     * 打开帖子详情
     */
    public static void openSubjectDetail(Context context, String title, String subjectId) {
        Intent intent = new Intent(context, CommunitySubjectDetailActivity.class);
        // Here the title travels as "subject_title", not "title" as in the section and floor
        // screens.
        intent.putExtra("subject_id", subjectId);
        intent.putExtra("subject_title", title);
        startActivity(context, intent);
    }

    /**
     * 打开选择图片界面
     */
    public static void openCommunityChoicePhoto(Context context, int max_num) {
        Intent intent = new Intent(context, CommunityChoicePhotoActivity.class);
        // The selection cap is sent as an int under "num", so the picker must read it back with
        // getIntExtra.
        intent.putExtra("num", max_num);
        startActivity(context, intent);
    }

    /**
     * 打开照相界面
     */
    public static void openCameraPhoto(Activity activity, String filePath, int requestCode) {
        Intent intent = new Intent(activity, CommunityChoiceCameraPhotoActivity.class);
        intent.putExtra("file_name", filePath);
        // The result comes back to this activity's onActivityResult tagged with requestCode; the
        // path is sent as "file_name".
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开楼层的详情界面
     */
    public static void openSubjectFloorDetail(Context context, String title, String comment_id, String user_id, String user_nick, boolean is_self) {
        Intent intent = new Intent(context, CommunitySubjectFloorDetailActivity.class);
        // The nickname is sent under "user_name" and is_self as a boolean extra.
        intent.putExtra("comment_id", comment_id);
        intent.putExtra("is_self", is_self);
        intent.putExtra("user_id", user_id);
        intent.putExtra("user_name", user_nick);
        intent.putExtra("title", title);
        startActivity(context, intent);
    }

    /**
     * 跳转到帖子搜索界面
     */
    public static void openSubjectSearch(Context context, String sectionId) {
        Intent intent = new Intent(context, CommunitySubjectSearchActivity.class);
        // Search and posting take only the section id, under the same "section_id" key as section
        // details.
        intent.putExtra("section_id", sectionId);
        startActivity(context, intent);
    }

    /**
     * 跳转到发帖界面
     */
    public static void openPostNormal(Context context, String sectionId) {
        Intent intent = new Intent(context, CommunityPostNormalActivity.class);
        intent.putExtra("section_id", sectionId);
        startActivity(context, intent);
    }
}
