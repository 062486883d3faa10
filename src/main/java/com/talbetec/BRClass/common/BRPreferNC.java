package com.talbetec.BRClass.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Preference 관리
 * 
 * 
 */
public class BRPreferNC {
	/**
	 * The editor is created once and reused, so puts accumulate until commit() or clear() is
	 * called.
	 */
	private SharedPreferences preference;
	private SharedPreferences.Editor editor;

	/**
	 * Constructor
	 * 
	 * @param _context
	 *            사용되는 Context
	 * @param _strName
	 *            저장되는 title 이름
	 */
	public BRPreferNC(Context _context, String _strName) {
		// MODE_PRIVATE keeps the file readable only by this app; the same name always opens the
		// same preference file.
		preference = _context.getSharedPreferences(_strName, Context.MODE_PRIVATE);
		editor = preference.edit();
	}

	/**
	 * Integer 값을 가져온다.
	 * 
	 * @param _strKey
	 *            키 문자열
	 * @return 키 문자열에 해당하는 값이 있으면 해당 값을 반환하고 없으면 -1을 반환
	 */
	public int getInt(String _strKey) {
		return preference.getInt(_strKey, -1);
	}

	public int getInt(String _strKey, int _nDefault) {
		return preference.getInt(_strKey, _nDefault);
	}

	
	/**
	 * Interger 값을 저장한다.
	 * 
	 * @param _strKey
	 *            키 문자열
	 * @param _nValue
	 *            저장 값
	 */
	public void setInt(String _strKey, int _nValue) {
		// This only stages the value, so it is not persisted and not visible through getInt until
		// commit() is called.
		editor.putInt(_strKey, _nValue);
	}

	/**
	 * Long 값을 가져온다.
	 * 
	 * @param _strKey
	 *            키 문자열
	 * @return 키 문자열에 해당하는 값이 있으면 해당 값을 반환하고 없으면 -1을 반환
	 */
	public long getLong(String _strKey) {
		return preference.getLong(_strKey, -1);
	}
	
	public long getLong(String _strKey, long _nDefault) {
		return preference.getLong(_strKey, _nDefault);
	}

	/**
	 * long 값을 저장한다.
	 * 
	 * @param _strKey
	 *            키 문자열
	 * @param _lValue
	 *            저장 값
	 */
	public void setLong(String _strKey, long _lValue) {
		// Staged only, like setInt; a later commit() is required to persist the value.
		editor.putLong(_strKey, _lValue);
	}

	/**
	 * String 값을 가져온다.
	 * 
	 * @param _strKey
	 *            키 문자열
	 * @return 키 문자열에 해당하는 값이 있으면 해당 값을 반환하고 없으면 빈 문자열을 반환
	 */
	public String getString(String _strKey) {
		return preference.getString(_strKey, "");
	}
	
	public String getString(String _strKey, String _strDefault) {
		return preference.getString(_strKey, _strDefault);
	}

	/**
	 * String 값을 저장한다.
	 * 
	 * @param _strKey
	 *            키 문자열
	 * @param _strValue
	 *            저장 값
	 */
	public void setString(String _strKey, String _strValue) {
		// Staged only; a null value removes the key once committed, per SharedPreferences.Editor
		// rules.
		editor.putString(_strKey, _strValue);
	}

	/**
	 * boolean 값을 가져온다.
	 * 
	 * @param _strKey
	 *            키 문자열
	 * @return 키 문자열에 해당하는 값이 있으면 해당 값을 반환하고 없으면 false를 반환
	 */
	public boolean getBoolean(String _strKey) {
		return preference.getBoolean(_strKey, false);
	}
	
	/**
	 * boolean 값을 가져온다.
	 * 
	 * @param _strKey 키 문자열
	 * @return 키 문자열에 해당하는 값이 있으면 해당 값을 반환하고 없으면 _defualt를 반환
	 */
	public boolean getBoolean(String _strKey, boolean _defualt) {
		return preference.getBoolean(_strKey, _defualt);
	}

	/**
	 * boolean 값을 저장한다.
	 * 
	 * @param _strKey
	 *            키 문자열
	 * @param _bValue
	 *            저장 값
	 */
	public void setBoolean(String _strKey, boolean _bValue) {
		// Staged only; call commit() afterwards to persist.
		editor.putBoolean(_strKey, _bValue);
	}
	
	/**
	 * 해당 타이틀 이름에 저장된 값들을 가져온다.
	 * 
	 * @return 저장된 값들의 map 객체
	 */
	public Map<String, ?> getAll() {
		return preference.getAll();
	}

	/**
	 * 해당 타이틀 이름에 저장된 값들을 모두 삭제한다.
	 */
	public void clear() {
		// Clear is applied before any puts staged in the same commit, so puts staged earlier on
		// this editor survive the clear.
		editor.clear();
		editor.commit();
	}
	
	/**
	 * Writes synchronously on the calling thread; all staged setInt, setLong, setString and
	 * setBoolean values are persisted here.
	 */
	public void commit(){
		editor.commit();
	}
}
