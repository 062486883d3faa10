/*
 * Wraps a two-button BRPopup around a multi-line text box and acts on the confirmed text according
 * to m_type. It opens an SMS compose screen, sends a plain-text share limited to the KakaoTalk
 * package, opens the system share chooser, or, for memo, passes the text to OnSharePopupListener.
 * Each show variant fills the box and opens the popup. On confirm the text is read back from the
 * box, so the user's edits are what gets sent. The type is fixed at construction, and only
 * showTOSms sets the recipient number that the SMS type uses.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;

import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.app.common.TNHeader;
import com.talbetec.app.common.TNSize;
import com.talbetec.app.common.TNStr;
import com.talbetec.app.format.RegistData;
import com.jaldalor.thanksnote.R;

// 공유하기 버튼 클릭시 띄워지는 Popup Class
public class SharePopup extends BRFrame {
    private BRPopup m_popup;
    private BRInput m_inputText;
    private String m_text;
    private String m_num;


    /**
     * The constructors overwrite this default before createControl reads it.
     */
    private int m_type = TYPE_NORMAL;

    /**
     * Receives the memo text on confirm; only the TYPE_MEMO path calls it.
     */
    public interface OnSharePopupListener {
        abstract void resultData(String data);
    }

    /**
     * TYPE_NORMAL = 기본 Share
     * TYPE_SMS = SMS Share
     * TYPE_KAKAO = KaKao Share
     * TYPE_MEMO = 메모 입력
     */

    public static final int TYPE_NORMAL = 3534;
    public static final int TYPE_SMS = 3535;
    public static final int TYPE_KAKAO = 3536;
    public static final int TYPE_MEMO = 3537;

    private OnSharePopupListener m_listener;

    public SharePopup(Context context) {
        super(context);
        this.m_type = TYPE_NORMAL;
        createControl(null);
    }

    public SharePopup(Context context, int type) {
        super(context);
        this.m_type = type;
        createControl(null);
    }

    /**
     * Setting the listener after createControl still works, because the listener is only read when
     * a popup button is pressed.
     */
    public SharePopup(Context context, int type, String text, OnSharePopupListener listener) {
        super(context);

        this.m_type = type;
        createControl(text);
        m_listener = listener;
    }

    /**
     * Title and button labels depend on m_type, so each constructor sets m_type before calling
     * this.
     */
    private void createControl(String text) {
        BRFrame layout = new BRFrame(getContext());
        m_inputText = CreateUtil.createInput(getContext(), Gravity.TOP | Gravity.LEFT, 15, TNHeader.CTextBlack);
        m_inputText.setBackgroundResource(R.drawable.input_g);
        m_inputText.setSingleLine(false);

        // The initial text is applied only when TNHeader.isEmpty says it is not empty; every show
        // method overwrites the box contents anyway.
        if (!TNHeader.isEmpty(text))
            m_inputText.setText(text);

        layout.addView(m_inputText, new FrameParam(TNSize.padding10, TNSize.padding15, 0, TNSize.padding10,
                TNSize.SharePopupWidth, TNSize.SharePopupHeight));

        m_popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
        m_popup.setCustomView(layout);
        m_popup.setSize(TNSize.SharePopupWidth + TNSize.padding15, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (m_type == TYPE_MEMO) {
            m_popup.setTextTitle(TNStr.ID_INPUT_MEMO);
            m_popup.setTextButton(TNStr.ID_INPUT, TNStr.ID_CANCEL);
        } else {
            m_popup.setTextTitle(TNStr.ID_SHARE);
            m_popup.setTextButton(TNStr.ID_SHARE, TNStr.ID_CANCEL);
        }

        m_popup.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {

            @Override
            public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
                // Index 0 is the first button (share or input). Any other index does nothing and
                // returns true.
                if (_idReturn == 0) {
                    m_text = m_inputText.getString();

                    if (m_type == TYPE_SMS) {
                        // An smsto: URI with the sms_body extra fills in both the recipient and
                        // the message in a messaging app. m_num is set by showTOSms.
                        Uri uri = Uri.parse("smsto:"
                                + m_num);
                        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
                        it.putExtra("sms_body", m_text);
                        getContext().startActivity(it);
                    } else if (m_type == TYPE_KAKAO) {
                        Intent kakaoIntent = new Intent(
                                android.content.Intent.ACTION_SEND);
                        kakaoIntent.setType("text/plain");
                        // With the package fixed, startActivity throws ActivityNotFoundException
                        // when no app with that package can take the intent.
                        kakaoIntent.setPackage("com.kakao.talk");// 카카오톡 패키지명
                        kakaoIntent
                                .putExtra(android.content.Intent.EXTRA_TEXT, m_text);// 전달할 텍스트
                        getContext().startActivity(kakaoIntent);
                    } else if (m_type == TYPE_MEMO) {
                        // An empty memo shows a notice toast, but the empty text is still passed
                        // to the listener. This path returns false to BRPopup, whereas the share
                        // paths return true.
                        if (m_text.length() <= 0) {
                            BRPopup.showToast(getContext(), TNStr.get(507));
                        }

                        if (m_listener != null) {
                            m_listener.resultData(m_text);
                        }

                        return false;
                    } else {
                        // Default path: an ACTION_SEND wrapped in a chooser titled "share" lets
                        // the user pick any app that accepts text/plain.
                        Intent msg = new Intent(Intent.ACTION_SEND);
                        msg.addCategory(Intent.CATEGORY_DEFAULT);
                        msg.putExtra(Intent.EXTRA_TEXT, m_text);
                        msg.setType("text/plain");
                        getContext().startActivity(
                                Intent.createChooser(msg, "share"));
                    }
                }
                return true;
            }
        });
    }

    public void hide() {
        m_popup.close();
    }

    // 기본 공유
    public void show() {
        // Clears any earlier text so a plain share starts with an empty box.
        m_inputText.setHint(TNStr.get(517));
        m_inputText.setText("");

        m_popup.show();
    }

    // 메모
    public void showTOMemo(String memo) {
        m_inputText.setHint(TNStr.get(517));
        // A null or empty memo opens an empty box, and the hint is shown instead.
        m_inputText.setText(TNHeader.isEmpty(memo) ? "" : memo);
        m_popup.show();
    }

    public void showTOSms(String num) {
        this.m_num = num;
        m_inputText.setHint(TNStr.get(517));
        m_inputText.setText("");
        m_popup.show();
    }

    // 상세 장부를 메세지로 보내기
    public void show(RegistData rData) {
        // Builds "<date> <app> <share label> :", a newline, the title, another newline, then the
        // content, both after TNHeader.checkText.
        m_text = rData.toStringForm() + " " + TNStr.ID_APPNAME + " " + TNStr.ID_SHARE2
                + " : " + "\n" + TNHeader.checkText(rData.title) + "\n"
                + TNHeader.checkText(rData.content);

        m_inputText.setText(m_text);
        m_popup.show();
    }

    // 날자별로 장부를 메세지로 보내기
    public void show(DateForm date, String content) {
        // Puts the date form and app name in front of the content, which follows unchanged on the
        // next line.
        m_text = date.toStringForm() + " " + TNStr.ID_APPNAME + " " + TNStr.ID_SHARE2
                + " : " + "\n" + content;

        m_inputText.setText(m_text);
        m_popup.show();
    }

    // 전체 장부를 메세지로 보내기
    public void show(String content) {
        // Resets the title to the share label, then shows the given text as it is, with no date or
        // app prefix.
        m_popup.setTextTitle(TNStr.ID_SHARE);
        m_text = content;

        m_inputText.setText(m_text);
        m_popup.show();
    }
}
