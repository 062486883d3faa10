/*
 * Builds a popup form for adding or editing a group, with a round picture, a name field, a link
 * that starts picture selection and a register button. show(GroupData) resets the per-session
 * state, then fills the form either empty or from an existing group. Picture selection passes
 * through checkPermisson, the listener's onSelectForRegProfile, selectPic and the host's forwarded
 * onActivityResult, which records a source path and a target path. Registering validates the name,
 * exports a newly picked image if there is one, and hands a new GroupData to onCloseRegGroup. hide
 * deletes a camera capture and clears the paths.
 */
package com.talbetec.app.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRCombo;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.PicCtrl;
import com.talbetec.app.common.TNDataCtrl;
import com.talbetec.app.common.TNHeader;
import com.talbetec.app.common.TNSize;
import com.talbetec.app.common.TNStr;
import com.talbetec.app.common.TNTheme;
import com.talbetec.app.format.GroupData;
import com.talbetec.app.view.sub.CellImageView;
import com.talbetec.app.view.sub.CommonTopLayout;
import com.jaldalor.thanksnote.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class RegProfileView extends CommonTopLayout
	implements BRCombo.OnComboListener, View.OnClickListener, BRImgBtn.OnBtnClickListener
{
	public static final int TYPE_SEL_CAL = 765;
	/**
	 * Passed to the listener when the picture or the add-picture label is clicked and permission
	 * is held.
	 */
	public static final int TYPE_SEL_PIC = 766;
	/**
	 * Set in show: true when no group was given, which makes a picture-less save use the marker
	 * string instead of the original URL.
	 */
	private boolean isNew;
	private OnRegProfileListener	m_listener;
	private BRFrame			m_layoutRow1;
	private CellImageView	m_vPic;
	private BRInput			m_inputName;
	private BRLabel			m_labelRegPic;
	private BRButton		m_btnRegistBot;
	/**
	 * Source file of the picked picture: the camera's output file or the gallery row's data path;
	 * null until a pick succeeds.
	 */
	private String	m_tempPath;
	/**
	 * Camera output file created just before launch; copied into m_tempPath only on a successful
	 * result.
	 */
	private String	m_takePath;
	/**
	 * Target path built in onActivityResult; registering exports only when this and m_tempPath are
	 * both set.
	 */
	private String m_imgPath;
	/**
	 * The edited group's existing picURL, saved unchanged when no new picture was chosen.
	 */
	private String m_imgPathOrigin;
	private String m_prefID;
	private BRPopup m_popupPermition;

	/**
	 * True when the source is a camera capture, so removeTempFolder deletes it; gallery files are
	 * never deleted.
	 */
	private boolean isTaken = false;
	/**
	 * -1 means unassigned; show resets it and startActivity assigns it once, so every pick within
	 * one session reuses the same number in the target name.
	 */
	private long id = -1;
	/**
	 * The host must forward results with these codes to onActivityResult; the select code is
	 * 45001.
	 */
	public static final int REQ_PROFILE_TAKE = 45000;
	public static final int REQ_PROFILE_SELECT = REQ_PROFILE_TAKE+1;

	public interface OnRegProfileListener
	{
		public void onSelectForRegProfile(int _type);
		public Activity getActivity();
		public void onCloseRegGroup(boolean _isModiComplete, GroupData _data, boolean isNew);
	}

	public RegProfileView(Context _context, OnRegProfileListener _listener)
	{
		super(_context, TNSize.ProfileRegWidth, TNSize.ProfileRegHeight, TNTheme.getImg(TNTheme.ImageID.ID_IMG_DONE));
		m_listener = _listener;
		setTitle(TNStr.ID_ADD_GROUP);
		m_layoutBody.setOrientation(LinearLayout.VERTICAL);
		m_layoutRow1 = new BRFrame(getContext());
		m_vPic = new CellImageView(getContext());
		m_vPic.setOnClickListener(this);
		m_vPic.setViewSize(TNSize.ProfilePicSize, TNSize.ProfilePicSize);
		m_vPic.setImageResource(R.drawable.profile_empty);
		m_layoutRow1.addView(m_vPic, new FrameParam(TNSize.padding25, TNSize.padding20, 0, 0, TNSize.ProfilePicSize, TNSize.ProfilePicSize));
		
		m_inputName = CreateUtil.createInput(getContext(), Gravity.CENTER, 16, TNHeader.CTextBlack);
		m_inputName.setHint(TNStr.ID_HINT_NAME);
		m_inputName.setHintTextColor(0xffaaaaaa);
		m_inputName.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, TNTheme.getColor(TNTheme.ColorID.ID_COLOR_TEXT_TITLE), 1, 8));
		// The name field starts to the right of the picture, at the picture size plus padding50
		// from the left.
		m_layoutRow1.addView(m_inputName, new FrameParam(TNSize.ProfilePicSize + TNSize.padding50, TNSize.padding60, 0, TNSize.padding25, FrameParam.MATCH_PARENT, TNSize.ProfileInputH));
		
		m_layoutBody.addView(m_layoutRow1, LinearParam.MATCH_PARENT, LinearParam.WRAP_CONTENT);
	
		m_labelRegPic = CreateUtil.createLabel(getContext(), Gravity.CENTER, 15, 0xff6959ff, Color.TRANSPARENT);
		m_labelRegPic.setText(TNStr.ID_PIC_ADD);
		m_labelRegPic.setPaintFlags(m_labelRegPic.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);
		m_labelRegPic.setOnClickListener(this);
		m_layoutBody.addView(m_labelRegPic, new LinearParam(TNSize.ProfilePicSize, TNSize.CommonCellHeight, 0, Gravity.LEFT | Gravity.CENTER_VERTICAL,
				TNSize.padding15, 0, 0, 0));
		
		View spacer = new View(getContext());
		// Weight 1 with zero height lets the spacer take the leftover height, keeping the register
		// button at the bottom.
		m_layoutBody.addView(spacer, new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 0, 0, 0,0));
		
		m_btnRegistBot = CreateUtil.createButton(getContext(), TNStr.ID_REGIST, 16, Color.WHITE, this);
		m_layoutBody.addView(m_btnRegistBot, new LinearParam(LinearParam.MATCH_PARENT, TNSize.CommonCellHeight, 0, 0, TNSize.padding20, 0, 0));
		
		final int bgC2 = TNTheme.getColor(TNTheme.ColorID.ID_COLOR_TITLE );
		final int rad = TNSize.padding10;
		float[] radius = {0,0,0,0,rad,rad,rad,rad};
		int[] colors = {bgC2,bgC2};
		m_btnRegistBot.setBackground(DrawUtil.getGradientRoundRectBorder(radius, colors, 0, 0));
		
		m_btnRegistBot.setOnClickListener(this);
	
		// The header button and the bottom button both end up in onBtnClick.
		m_btnFuc.setOnBtnClickListener(this);
	}

	@Override
	public void hide()
	{
		super.hide();
		// Must run before m_tempPath is cleared, because it reads that path to find the capture
		// file.
		removeTempFolder();
		if(m_inputName != null)
		{
			m_inputName.hideKeyboard();
		}
		m_tempPath = null;
		m_imgPath = null;
	}

	@Override
	public void show()
	{
		show(null);
	}

	public void show(GroupData _group)
	{
		// The fields are reset before branching, so a previous session's picks, id or prefID never
		// carry over.
		super.show();
		m_tempPath = null;
		m_imgPath = null;
		m_imgPathOrigin = null;
		m_prefID = null;
		id = -1;
		if(_group == null)
		{
			isNew = true;
			setTitle(TNStr.ID_ADD_GROUP);
			m_inputName.setText("");
			m_vPic.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.profile_empty));
		}
		else
		{
			isNew = false;
			m_prefID = _group.prefID;
			setTitle(TNStr.ID_MODI_GROUP);
			m_inputName.setText(_group.name);
			m_imgPathOrigin = _group.picURL;
			if(TNHeader.isEmpty(_group.picURL))
				m_vPic.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.profile_empty));
			else
			{
				// If the stored picture fails to load, the placeholder and a toast are shown, but
				// m_imgPathOrigin still keeps the URL for saving.
				Bitmap bitmap = PicCtrl.loadImage(_group.picURL, 1, getContext());
				if(bitmap != null)
					m_vPic.setImageBitmap(bitmap);
				else
				{
					m_vPic.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.profile_empty));
					BRPopup.showToast(getContext(), TNStr.get(520));
				}
			}
		}
	}
	
	public void selectDate(DateForm _form)
	{
	}
	
	@Override
	public void onSelected(BRCombo _view, int _index) {
		
	}

	@Override
	public void onClick(View _view) {
		if(_view.equals(m_vPic)||_view.equals(m_labelRegPic)){
			// When permission is missing, checkPermisson has already shown a popup or a system
			// request, so selection does not start; the keyboard is hidden either way.
			if(checkPermisson())
				m_listener.onSelectForRegProfile(TYPE_SEL_PIC);
			m_inputName.hideKeyboard();
		}
		else if(_view.equals(m_btnRegistBot)) onBtnClick(m_btnFuc);
	
	}

	@Override
	public void onBtnClick(View _view) {
		if(_view.equals(m_btnFuc)){
			if(m_inputName.getText().toString().length()<=0){
				BRPopup.showToast(getContext(), TNStr.get(546));
				return;
			}else{
				String name = m_inputName.getText().toString();
				ArrayList<String> arrName = TNDataCtrl.getInstance().getGroupID();
				// The duplicate check runs only while the title reads as adding. It uses endsWith,
				// so a name such as "My Home" is rejected when any entry is "Home".
				if(TNStr.ID_ADD_GROUP.equals(m_labelTitle.getText().toString())
						&&arrName!=null&&arrName.size()>0){
					for(int i=0;i<arrName.size();i++){
						if(name.endsWith(arrName.get(i))){
							BRPopup.showToast(getContext(), TNStr.get(551));
							return;
						}
					}
				}
				GroupData data = new GroupData();
				data.name = name;
				if(m_prefID!=null)data.prefID = m_prefID;
				data.detail = "";
				// m_tempPath and m_imgPath are set only by a successful pick or capture; both mean the
				// picture should be replaced and exported.
				if(m_tempPath!=null && m_imgPath!=null){
					// Both paths and the camera-or-gallery flag go to PicCtrl.exportImageFile; the
					// stored URL is the target path.
					PicCtrl.exportImageFile(m_imgPath, m_tempPath, isTaken, getContext());
					data.picURL = m_imgPath;
					if(m_imgPathOrigin!=null);
				}
				else if(isNew)
					data.picURL = "BLACK_NULL";
				else
					data.picURL = m_imgPathOrigin;
				// The new-group flag is read from the title; show sets the title and isNew
				// together, so the two agree.
				m_listener.onCloseRegGroup(true, data, TNStr.ID_ADD_GROUP.equals(m_labelTitle.getText().toString()));
			}
		}
	}
	
	private void setProfileImage()
	{
		// A null path or a failed decode shows a toast and leaves the current preview as it is.
		Bitmap bitmap = m_tempPath == null ? null : PicCtrl.getBitmap(m_tempPath, true);
		if(bitmap != null)
		{
			m_vPic.setImageBitmap(bitmap);
		}
		else
		{
			BRPopup.showToast(getContext(), TNStr.get(520));
		}
	}
	
	public void selectPic(boolean isTakePic)
	{
		startActivity(isTakePic);
	}

	private void startActivity(boolean isTake)
	{
		// Assigned lazily so the unique ID is created only when a picture is actually requested.
		if (id < 0)
			id = TNDataCtrl.getInstance().createUniqueID();
		if (isTake) {
			Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

			if (PicCtrl.isIntentAvailable(getContext(), MediaStore.ACTION_IMAGE_CAPTURE))
			{
				try {
					// The camera writes to this file and returns no path; onActivityResult takes it
					// as m_tempPath only on success, so a cancelled capture keeps the earlier picture.
					File f = PicCtrl.createImageTempFile();
					m_takePath = f.getAbsolutePath();
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
					{
						Uri uri = FileProvider.getUriForFile(getContext(), "com.jaldalor.thanksnote.fileprovider", f);
						takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
					}
					else
						takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
					m_listener.getActivity().startActivityForResult(takePictureIntent, REQ_PROFILE_TAKE);
					
				} catch (IOException e) {
					// If the temp file cannot be created, nothing is launched and m_takePath keeps
					// its old value.
					e.printStackTrace();
				}
			}
		} else {
			Intent in = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			m_listener.getActivity().startActivityForResult(in, REQ_PROFILE_SELECT);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (resultCode == Activity.RESULT_OK) {
			// Built for any successful result, before the source is known. With id 42 it becomes
			// "/diarypic/" plus the PicCtrl name plus "42.gyf".
			m_imgPath = "/diarypic/" + PicCtrl.getImageName(false) + id + ".gyf";
			if (requestCode == REQ_PROFILE_TAKE) {////////////////////////////////////////Camera로 부터 사진을 가져옴
				isTaken = true;
				m_tempPath = m_takePath;
				setProfileImage();
			} else if (requestCode == REQ_PROFILE_SELECT) {/////////////////////////////////SELECT갤러리로 부터 사진을 가져옴
				if (data != null) {
					isTaken = false;
					Uri imgURI = data.getData();
					String[] column = {MediaStore.Images.Media.DATA};
					Cursor imgCursor = m_listener.getActivity().getContentResolver()
							.query(imgURI, column, null, null, null);
					// No cursor or no row leaves the path as it was; with none, setProfileImage shows
					// the failure toast.
					if (imgCursor != null && imgCursor.moveToFirst()) {
						int colIndex = imgCursor.getColumnIndex(column[0]);
						m_tempPath = imgCursor.getString(colIndex);
					}
					if (imgCursor != null)
						imgCursor.close();
					setProfileImage();
				}
			}
		}
	}

	/**
	 * Only camera captures are removed; on the KitKat path a separate routine is used, and its
	 * IOException is only logged.
	 */
	private void removeTempFolder() {
		if(m_tempPath!=null && m_tempPath.length() > 0 && isTaken)
		{
			if(App.gIsKitkat)
			{
				try {
					TNDataCtrl.getInstance().removeFileForKikat(m_tempPath);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			else
				TNDataCtrl.getInstance().removeFile(m_tempPath);

		}
	}

	public boolean checkPermisson()
	{
		try
		{
			boolean result = true;
			// At API 22 and below, runtime permissions do not exist and the result stays true.
			if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)
			{
				int permissionResult = getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE );
				if(permissionResult != PackageManager.PERMISSION_GRANTED)
				{
					boolean isRationale = App.getMainActivity().shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE );

					if(isRationale)
					{
						// The null check keeps repeated clicks from stacking popups; any button
						// press clears the field so the next denial can show it again.
						if(m_popupPermition == null)
						{
							m_popupPermition = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2, TNStr.get(589), new BRPopup.OnPopupBtnListener()
							{
								@Override
								public boolean onSelectPopupBtn(BRPopup _view, int _idReturn)
								{
									// Button index 0 opens this app's system settings page so
									// storage access can be granted there.
									if(_idReturn == 0)
									{
										Intent in = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
										in.setData(Uri.parse("package:com.jaldalor.thanksnote"));
										getContext().startActivity(in);
									}
									m_popupPermition = null;
									return true;
								}
							});
							m_popupPermition.show();
						}
					}
					else
					{
						App.getMainActivity().requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE }, 392835);
					}
					// Both the rationale popup and the system request return false; selection
					// waits for a later click or okPermisson.
					result = false;
				}
			}
			return result;
		}
		catch (NullPointerException e)
		{
			// A NullPointerException anywhere in the check is logged, shown as a toast and treated
			// as a denial.
			e.printStackTrace();
			BRPopup.showToast(getContext(), TNStr.get(590));
		}
		return false;
	}

	public void okPermisson()
	{
		// Replaying the label's click repeats the permission check and, if it passes, starts
		// picture selection.
		m_labelRegPic.performClick();
	}

}
