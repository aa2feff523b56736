/*
 * Runs a reply input bar made of a text box, a send view and two panels stacked in one frame:
 * photos at index 0 and emoji at index 1, with -1 meaning no panel. Button taps, outer-layout
 * touches, back presses and added photos change the panel through selectItem, and setSelection
 * shows or hides the matching panel, marks its button and sets the aux row. Reply events and
 * reply-user and can-reply queries are forwarded to an outer ReplyCapable. setHidePhoto and
 * setSubjectId are read during view setup, so they must be called first.
 */
package com.garnorio.ccpay.reply;

import android.net.Uri;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garnorio.ccpay.bean.EmojiBean;
import com.garnorio.ccpay.bean.PhotoBean;
import com.garnorio.ccpay.bean.EntityReplyBean;
import com.garnorio.ccpay.bean.EntityReplyUserBean;
import com.garnorio.ccpay.fragment.base.BaseFragment;
import com.garnorio.ccpay.fragment.base.SimpleFragment;
import com.garnorio.ccpay.manager.ReplyDataManager;
import com.garnorio.ccpay.utils.KeyboardUtils;
import com.garnorio.ccpay.utils.reply.ReplyCapable;
import com.garnorio.ccpay.utils.reply.ReplyUserSpan;
import com.garnorio.ccpay.utils.reply.UserClickListener;
import com.garnorio.ccpay.widget.reply.FitInputLayout;
import com.garnorio.ccpay.widget.reply.ReplyContentEditText;
import com.garnorio.ccpay.widget.reply.ReplySendView;
import com.garnorio.ccpay.widget.reply.emoji.OnEmojiClickListener;
import com.garnorio.pay.sdk.community.R;

import java.util.ArrayList;
import java.util.List;

public class ReplyFragment extends BaseFragment implements ReplyDataManager.ReplyDataListener, ReplyCapable, UserClickListener,
        FitInputLayout.OnFitInputLayoutTouchAction, ReplySendView.OnReplyImgAction, OnEmojiClickListener {

    /**
     * Outer layout; its touch action closes any panel and the keyboard until an input view is
     * swapped in.
     */
    private FitInputLayout fitInputLayout;

    /**
     * 底部布局容器
     */
    private ViewGroup bottomLayout;
    /**
     * 照相按钮
     */
    private ImageView photoButton;
    /**
     *	表情按钮
     */
    private ImageView emojiButton;
    /**
     * 键盘上面
     */
    private ViewGroup auxActionLayout;
    /**
     * 输入框
     */
    private ReplyContentEditText contentEditText;
    /**
     * 发帖
     */
    private ReplySendView replySendView;
    /**
     * 照相
     */
    private ReplyPhotoFragment photoFragment;
    /**
     * 表情
     */
    private EmojiFragment emojiFragment;


    /**
     * Outer handler that reply events and queries go to; when null, onReply does nothing,
     * getReplyUserSpan returns null and canReply returns false.
     */
    private ReplyCapable replyCommentAction;

    /**
     * Copied to the send view once in initData; later calls to setSubjectId do not reach it.
     */
    private String subjectId;

    /**
     * 是否隐藏照片按钮
     */
    private boolean hidePhoto;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_fragment_reply;
    }

    /**
     * Both panels are added to the same frame and hidden in one transaction, so neither shows
     * until a panel is selected.
     */
    @Override
    public void addFragments() {
        photoFragment = new ReplyPhotoFragment();
        emojiFragment = new EmojiFragment();
        emojiFragment.setOnEmojiClickListener(this);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.lion_layout_framelayout, photoFragment);
        transaction.add(R.id.lion_layout_framelayout, emojiFragment);
        transaction.hide(photoFragment);
        transaction.hide(emojiFragment);
        transaction.commit();
    }

    @Override
    protected void bindViews(View root) {
        super.bindViews(root);

        fitInputLayout = (FitInputLayout)root.findViewById(R.id.lion_layout_fit_input_layout);
        fitInputLayout.setOnFitInputLayoutTouchAction(this);

        bottomLayout = (ViewGroup)root.findViewById(R.id.lion_fragment_reply_bottom_layout);
        photoButton = (ImageView) root.findViewById(R.id.lion_fragment_reply_photo);
        emojiButton = (ImageView) root.findViewById(R.id.lion_fragment_reply_emoji);
        photoButton.setOnClickListener(this);
        emojiButton.setOnClickListener(this);
        auxActionLayout = (ViewGroup) root.findViewById(R.id.lion_fragment_reply_aux_action);
        setAuxActionVisible(false);
        contentEditText = (ReplyContentEditText) root.findViewById(R.id.lion_fragment_reply_content);
        contentEditText.setOnTouchListener(touchListener);
        replySendView = (ReplySendView) root.findViewById(R.id.lion_fragment_reply_send);
        replySendView.setOnReplyCommentAction(this);
        replySendView.setOnReplyImgAction(this);

        // hidePhoto is read only here, so setHidePhoto must be called before the views are bound.
        if (hidePhoto) {
            photoButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // The send view is given this edit text and the subject id once, here.
        replySendView.setReplyContentEditText(contentEditText);
        replySendView.setSubjectId(subjectId);

        ReplyDataManager.getInstance().addListener(this);
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setHidePhoto(boolean hidePhoto) {
        this.hidePhoto = hidePhoto;
    }

    /**
     * Maps 0 to the photo panel and 1 to the emoji panel, then shows or hides it and marks its
     * button; other positions touch no panel. The last call decides the aux row: it is hidden only
     * when opening with -1, so opening position 1 or closing any panel leaves it visible.
     */
    @Override
    protected void setSelection(int position, boolean isOpen) {
        View view = null;
        SimpleFragment fragment = null;
        if (0 == position) {
            view = photoButton;
            fragment = photoFragment;
        } else if (1 == position) {
            view = emojiButton;
            fragment = emojiFragment;
        }
        if (fragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (isOpen) {
                transaction.show(fragment);
                setAuxActionVisible(true);
            } else {
                transaction.hide(fragment);
            }
            transaction.commit();
        }
        if (view != null) {
            view.setSelected(isOpen);
        }

        setAuxActionVisible(!(isOpen && -1 == position));
    }

    /**
     * Dispatches by view identity, so a button swapped in by replaceInputView must be the one
     * stored in emojiButton.
     */
    @Override
    public void onClick(View view) {
        if (view.equals(photoButton)) {
            togglePanel(view, 0);
        } else if (view.equals(emojiButton)){
            togglePanel(view, 1);
        }
    }

    /**
     * Tapping the outer layout closes any panel and hides the keyboard.
     */
    @Override
    public void onFitInputTouch() {
        selectItem(-1);
        KeyboardUtils.hideSoftInput(context, contentEditText);
    }

    /**
     * Names containing del act as a backspace; other names are wrapped as an emoji token and
     * inserted. Empty names are ignored.
     */
    @Override
    public void onEmojiClick(EmojiBean emoji) {
        String text = emoji.name;
        if (!TextUtils.isEmpty(text)) {
            if (!contentEditText.isFocused()) {
                contentEditText.requestFocus();
            }
            // Sends a DEL key down and up to the edit text, so it deletes as a hardware backspace
            // would; nothing is sent when the text is already empty.
            if (text.contains("del")) {
                if (contentEditText.getText().length() != 0) {
                    KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_DEL);
                    contentEditText.dispatchKeyEvent(down);
                    KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP,
                            KeyEvent.KEYCODE_DEL);
                    contentEditText.dispatchKeyEvent(up);
                }
                return;
            }
            if (context != null) {
                // For example the name smile becomes [*$smile*$].
                text = String.format("[*$%s*$]", text);
            }
            if (contentEditText != null) {
                contentEditText.setEmoJiText(text);
            }
        }
    }

    /**
     * Hides the keyboard, then flips the button's selected state and reads it back: an unselected
     * emoji button becomes selected and calls selectItem(1), a selected one calls selectItem(-1).
     */
    private void togglePanel(View view, int position) {
        KeyboardUtils.hideSoftInput(context, contentEditText);
        view.setSelected(!view.isSelected());
        if (view.isSelected()) {
            selectItem(position);
        } else {
            selectItem(-1);
        }
    }

    /**
     * The photo panel opens when the photo fragment already holds photos or this batch is
     * non-empty; an empty batch with an empty fragment changes nothing.
     */
    @Override
    public void onPhotosAdded(PhotoBean... photoBeans) {
        if (photoFragment != null && (!photoFragment.isEmpty() || photoBeans.length > 0)) {
            selectItem(0);
        }
    }

    /** 设置辅助按钮区域的显示*/
    private void setAuxActionVisible(boolean visible) {
        if (auxActionLayout != null) {
            auxActionLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 自定义输入框，主要用于业务独特性，比如回复，等功能
     * @param editText 自定义输入框（必须是继承的ReplyContentEditText）
     * */
    public void setContentEditText(ReplyContentEditText editText) {
        // The built-in text box and send view are made invisible, so they keep their space; the
        // outer layout moves its content to the top and stops closing panels on touch. Later
        // keyboard, emoji and reply-user calls act on the given edit text.
        if (contentEditText != null) {
            contentEditText.setVisibility(View.INVISIBLE);
        }
        if (replySendView != null) {
            replySendView.setVisibility(View.INVISIBLE);
        }
        fitInputLayout.setGravity(Gravity.TOP);
        fitInputLayout.setOnFitInputLayoutTouchAction(null);
        fitInputLayout.refreshLayout();
        contentEditText = editText;
    }

    /**
     * Hides the whole bottom bar, built-in photo button included, and adopts the caller's edit
     * text and emoji button. The new button takes the old id and this click listener, so onClick
     * routes it to togglePanel(view, 1). Must run after bindViews.
     */
    public void replaceInputView(ReplyContentEditText editText, ImageView emojiButton) {
        bottomLayout.setVisibility(View.GONE);
        fitInputLayout.setGravity(Gravity.TOP);
        fitInputLayout.setOnFitInputLayoutTouchAction(null);
        fitInputLayout.refreshLayout();
        contentEditText = editText;
        emojiButton.setId(this.emojiButton.getId());
        this.emojiButton = emojiButton;
        this.emojiButton.setOnClickListener(this);
    }

    public void hidePanel() {
        selectItem(-1);
    }

    public void hideKeyboard() {
        KeyboardUtils.hideSoftInput(context, contentEditText);
    }

    @Override
    public void onUserClick(String floorId, String userId, String userName) {
        if (contentEditText != null) {
            contentEditText.showReplyUser(floorId, userId, userName);
        }
    }

    /**
     * A current item of 0 or more means a panel is open: back closes it and is consumed; otherwise
     * the base class decides.
     */
    @Override
    public boolean onBackPressed() {
        boolean intercept;
        if (getCurrentItem() >= 0) {
            selectItem(-1);
            intercept = true;
        } else {
            intercept = super.onBackPressed();
        }
        return intercept;
    }

    @Override
    public void onReply(EntityReplyBean content, EntityReplyUserBean replyWho) {
        // 通知外层回复
        if (replyCommentAction != null) {
            replyCommentAction.onReply(content, replyWho);
        }
    }

    public void setOnReplyCommentAction(ReplyCapable replyCommentAction) {
        this.replyCommentAction = replyCommentAction;
    }

    @Override
    public ReplyUserSpan getReplyUserSpan() {
        return replyCommentAction != null? replyCommentAction.getReplyUserSpan() : null;
    }

    @Override
    public boolean canReply() {
        return replyCommentAction != null && replyCommentAction.canReply();
    }

    /**
     * Builds a new list on each call, empty when there is no photo fragment or no photos. Type 1
     * photos give their URI without the scheme, e.g. file:/sdcard/a.jpg gives /sdcard/a.jpg; other
     * types give their label.
     */
    @Override
    public List<String> getPhotoPaths() {
        List<String> photos = new ArrayList<>();
        if (photoFragment != null) {
            List<PhotoBean> photoBeans = photoFragment.getPhotos();
            if (photoBeans != null) {
                for (PhotoBean photoBean : photoBeans) {
                    if (1 == photoBean.type) {
                        // 去除头部协议
                        photos.add(Uri.parse(photoBean.path).getSchemeSpecificPart());
                    } else {
                        photos.add(photoBean.label);
                    }
                }
            }
        }
        return photos;
    }

    public void clearPhotos() {
        if (photoFragment != null) {
            photoFragment.clear();
        }
    }

    private View.OnTouchListener touchListener = new ContentTouchListener(this);

    /**
     * Unregisters from ReplyDataManager before nulling views, then detaches listeners and drops
     * references; the photo fragment unregisters itself in its own release, so only the emoji
     * listener is cleared here.
     */
    @Override
    protected void releaseViews() {
        ReplyDataManager.getInstance().removeListener(this);
        replyCommentAction = null;

        if (fitInputLayout != null) {
            fitInputLayout.setOnFitInputLayoutTouchAction(null);
            fitInputLayout.removeAllViews();
            fitInputLayout = null;
        }
        if (bottomLayout != null) {
            bottomLayout.removeAllViews();
            bottomLayout = null;
        }
        if (photoButton != null) {
            photoButton.setOnClickListener(null);
            photoButton = null;
        }
        if (emojiButton != null) {
            emojiButton.setOnClickListener(null);
            emojiButton = null;
        }
        if (contentEditText != null) {
            contentEditText.setOnTouchListener(null);
            contentEditText = null;
        }
        if (replySendView != null) {
            replySendView.setOnReplyCommentAction(null);
            replySendView = null;
        }
        if (auxActionLayout != null) {
            auxActionLayout.removeAllViews();
            auxActionLayout = null;
        }
        photoFragment = null;
        if (emojiFragment != null) {
            emojiFragment.setOnEmojiClickListener(null);
            emojiFragment = null;
        }
        subjectId = null;
    }
}
