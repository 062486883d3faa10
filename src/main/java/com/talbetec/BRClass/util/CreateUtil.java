/*
 * Static factory helpers that build BR labels, buttons and inputs, plain spacer and divider views,
 * LinearLayouts and layout parameter objects with preset styling. Most overloads call a simpler
 * overload first and then override or add properties, so the base defaults of centered gravity,
 * text size 14 and black text carry through unless replaced. The spacer and line helpers pair a
 * bare View with parameters from createLinearParams or LinearLayout.LayoutParams. The only shared
 * state is padding5, which the label factories read.
 */
package com.talbetec.BRClass.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talbetec.BRClass.common.BRColor;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;

public class CreateUtil {
    /**
     * Evaluated once when the class is first initialized and reused as the left and right padding
     * of every label built here; it is public and not final, so assigning it affects only labels
     * created afterwards.
     */
    public static int padding5 = SizeCtrl.transWidth(5);

    /**
     * Baseline label: horizontal padding of padding5 with no vertical padding, centered text, size
     * 14 and black color; every other label overload starts from this one except the
     * RelativeLayout variant.
     */
    public static BRLabel createLabel(Context _context) {

        BRLabel lb = new BRLabel(_context);
        lb.setPadding(padding5,0,padding5,0);
        lb.setGravity(Gravity.CENTER);
        lb.setTextSize(14);
        lb.setTextColor(BRColor.Black);
        return lb;
    }

    /**
     * Gravity is applied after the base setup, so it replaces the default Gravity.CENTER.
     */
    public static BRLabel createLabel(Context _context, int _nGravity) {

        BRLabel lb = createLabel(_context);
        lb.setGravity(_nGravity);

        return lb;
    }

    public static BRLabel createLabel(Context _context, int _nGravity, int _nTextColor) {

        BRLabel lb = createLabel(_context, _nGravity);
        lb.setTextColor(_nTextColor);

        return lb;
    }


    /**
     * Goes through the gravity overload, so padding still comes from the baseline while size and
     * color replace its 14 and black.
     */
    public static BRLabel createLabel(Context _context, int _nGravity, int _nTextSize, int _nTextColor) {

        BRLabel lb = createLabel(_context, _nGravity);
        lb.setTextSize(_nTextSize);
        lb.setTextColor(_nTextColor);

        return lb;
    }

    /**
     * Background color is set last, on top of the fully styled label; the text stays empty until
     * the caller sets it.
     */
    public static BRLabel createLabel(Context _context, int _nGravity, int _nTextSize, int _nTextColor, int _nBackColor) {

        BRLabel lb = createLabel(_context, _nGravity, _nTextSize, _nTextColor);
        lb.setBackgroundColor(_nBackColor);

        return lb;
    }

    /**
     * Same styling as the four-int overload with text added; no background color is set.
     */
    public static BRLabel createLabel(Context _context, String _text, int _nGravity, int _nTextSize, int _nTextColor) {

        BRLabel lb = createLabel(_context, _nGravity, _nTextSize, _nTextColor);
        lb.setText(_text);

        return lb;
    }

    /**
     * Built standalone rather than from the baseline, so gravity, color and size come only from
     * the arguments. The parameters are RelativeLayout.LayoutParams, so the label is meant for a
     * RelativeLayout parent, where the margins position it; e.g. 20 and 40 place its top-left
     * corner 20 right and 40 down from the parent's content edge.
     */
    public static BRLabel createLabel(Context _context,
                                      int width,
                                      int height,
                                      int _nLeftMargin, int _nTopMargin,
                                      Drawable _nBackImg,
                                      int _nTextColor,
                                      int _nTextSize,
                                      int _nGravity) {

        RelativeLayout.LayoutParams layParam = new RelativeLayout.LayoutParams(width, height);
        layParam.leftMargin = _nLeftMargin;
        layParam.topMargin = _nTopMargin;

        BRLabel lblPullOut = new BRLabel(_context);
        lblPullOut.setLayoutParams(layParam);
        lblPullOut.setPadding(padding5,0,padding5,0);
        lblPullOut.setBackground(_nBackImg);
        lblPullOut.setTextColor(_nTextColor);
        lblPullOut.setTextSize(_nTextSize);
        lblPullOut.setGravity(_nGravity);
        return lblPullOut;
    }

    /**
     * Baseline button: centered, size 14, black text, with no text or listener; most button
     * overloads start from it.
     */
    public static BRButton createButton(Context _context) {

        BRButton lb = new BRButton(_context);
        lb.setGravity(Gravity.CENTER);
        lb.setTextSize(14);
        lb.setTextColor(BRColor.Black);
        return lb;
    }

    /**
     * The background comes from setBackImageForBug with the resource id, then the listener is
     * attached.
     */
    public static BRButton createButton(Context _context, int _res, View.OnClickListener _listener) {

        BRButton lb = createButton(_context);
        lb.setBackImageForBug(_res);
        lb.setOnClickListener(_listener);
        return lb;
    }

    /**
     * Does not use the baseline, so only the given gravity, size and color are set.
     */
    public static BRButton createButton(Context _context, int _nGravity, int _nTextSize, int _nTextColor) {

        BRButton lb = new BRButton(_context);
        lb.setGravity(_nGravity);
        lb.setTextSize(_nTextSize);
        lb.setTextColor(_nTextColor);
        return lb;
    }

    public static BRButton createButton(Context _context, int _res, String _text, View.OnClickListener _listener) {

        BRButton lb = createButton(_context);
        // A zero id goes to setBackgroundResource, which on Android removes the background; any
        // other id goes through setBackImageForBug.
        if(_res == 0)
            lb.setBackgroundResource(_res);
        else
            lb.setBackImageForBug(_res);
        lb.setText(_text);
        lb.setOnClickListener(_listener);
        return lb;
    }

    public static BRButton createButton(Context _context, String _text, View.OnClickListener _listener) {

        BRButton lb = createButton(_context);
        lb.setText(_text);
        lb.setOnClickListener(_listener);
        return lb;
    }

    public static BRButton createButton(Context _context, String _text, int _textColor, View.OnClickListener _listener) {

        BRButton lb = createButton(_context);
        lb.setText(_text);
        lb.setTextColor(_textColor);
        lb.setOnClickListener(_listener);
        return lb;
    }

    public static BRButton createButton(Context _context, String _text, int _textSize, int _textColor, View.OnClickListener _listener) {

        BRButton lb = createButton(_context);
        lb.setText(_text);
        lb.setTextSize(_textSize);
        lb.setTextColor(_textColor);
        lb.setOnClickListener(_listener);
        return lb;
    }

    /**
     * The background image is applied after text, size, color and listener are set.
     */
    public static BRButton createButton(Context _context, int _res, String _text, int _textSize, int _textColor, View.OnClickListener _listener) {

        BRButton lb = createButton(_context);
        lb.setText(_text);
        lb.setTextSize(_textSize);
        lb.setTextColor(_textColor);
        lb.setOnClickListener(_listener);
        lb.setBackImageForBug(_res);
        return lb;
    }

    /**
     * Standalone construction: the button carries no text, and gravity, size and color come only
     * from the arguments.
     */
    public static BRButton createButton(Context _context, int _res, int _nGravity, int _nTextSize, int _nTextColor, View.OnClickListener _listener) {

        BRButton lb = new BRButton(_context);
        lb.setGravity(_nGravity);
        lb.setTextSize(_nTextSize);
        lb.setTextColor(_nTextColor);
        lb.setOnClickListener(_listener);
        lb.setBackImageForBug(_res);
        return lb;
    }

    public static BRButton createButton(Context _context, String _text, int _res, int _nGravity, int _nTextSize, int _nTextColor, View.OnClickListener _listener) {

        BRButton lb = new BRButton(_context);
        lb.setText(_text);
        lb.setGravity(_nGravity);
        lb.setTextSize(_nTextSize);
        lb.setTextColor(_nTextColor);
        lb.setOnClickListener(_listener);
        lb.setBackImageForBug(_res);
        return lb;
    }

    /**
     * Input fields get no default styling here; only the three given properties are set.
     */
    public static BRInput createInput(Context _context, int _nGravity, int _nTextSize, int _nTextColor) {

        BRInput lb = new BRInput(_context);
        lb.setTextSize(_nTextSize);
        lb.setTextColor(_nTextColor);
        lb.setGravity(_nGravity);
        return lb;
    }

    /**
     * Width fills the parent, height is zero and weight is 1, so in a vertical LinearLayout the
     * view takes a share of the leftover height and works as a flexible row spacer.
     */
    public static View createViewRow(Context _context) {

        View lineView = new View(_context);

        LinearParam lineParams = CreateUtil.createLinearParams(FrameParam.MATCH_PARENT, 0, 1);
        lineView.setLayoutParams(lineParams);

        return lineView;
    }

    /**
     * Column counterpart of createViewRow: zero width with weight 1, for use in a horizontal
     * LinearLayout.
     */
    public static View createViewCol(Context _context) {

        View lineView = new View(_context);

        LinearParam lineParams = CreateUtil.createLinearParams(0, FrameParam.MATCH_PARENT, 1);
        lineView.setLayoutParams(lineParams);

        return lineView;
    }

    /**
     * No layout parameters are set, so the parent's defaults apply when the view is added.
     */
    public static View createView(Context _context, int _backColor) {

        View lineView = new View(_context);
        lineView.setBackgroundColor(_backColor);

        return lineView;
    }

    /**
     * _nOri is passed to setOrientation, which takes LinearLayout.HORIZONTAL or
     * LinearLayout.VERTICAL.
     */
    public static LinearLayout creataLinear(Context _context, int _nOri) {

        LinearLayout lay = new LinearLayout(_context);
        lay.setOrientation(_nOri);
        return lay;
    }

    public static LinearLayout creataLinear(Context _context, int _nOri, int _nBackColor) {

        LinearLayout lay = creataLinear(_context, _nOri);
        lay.setBackgroundColor(_nBackColor);
        return lay;
    }

    /**
     * Chains through the color overload, then sets gravity, which positions the children inside
     * the layout.
     */
    public static LinearLayout creataLinear(Context _context, int _nOri, int _nGravity, int _nBackColor) {

        LinearLayout lay = creataLinear(_context, _nOri, _nBackColor);
        lay.setGravity(_nGravity);
        return lay;
    }

    /**
     * Gravity is always forced to Gravity.TOP; width and height may be pixel sizes or
     * FrameParam.MATCH_PARENT.
     */
    public static FrameParam createFrameParams(int _nWidht, int _nHeight) {

        FrameParam lParam = new FrameParam(_nWidht, _nHeight);
        lParam.gravity = Gravity.TOP;
        return lParam;
    }

    public static FrameParam createFrameParams(int _nLeft, int _nTop, int _nWidht, int _nHeight) {

        FrameParam lParam = new FrameParam(_nWidht, _nHeight);
        lParam.gravity = Gravity.TOP;
        lParam.leftMargin = _nLeft;
        lParam.topMargin = _nTop;
        return lParam;
    }

    /**
     * The int weight goes into the weight field; a weight of 0 leaves the view at its given size,
     * while several weighted siblings split leftover space in proportion to their weights.
     */
    public static LinearParam createLinearParams(int _nWidht, int _nHeight, int _nWeight) {

        LinearParam lParam = new LinearParam(_nWidht, _nHeight);
        lParam.weight = _nWeight;

        return lParam;
    }

    /**
     * One margin value is applied to all four sides.
     */
    public static LinearParam createLinearParams(int _nWidht, int _nHeight, int _nWeight, int _nMargin) {

        LinearParam lParam = new LinearParam(_nWidht, _nHeight);
        lParam.weight = _nWeight;
        lParam.setMargins(_nMargin, _nMargin, _nMargin, _nMargin);

        return lParam;
    }

    /**
     * Only the horizontal margins are set; top and bottom keep their defaults.
     */
    public static LinearParam createLinearParams(int _nWidht, int _nHeight, int _nWeight, int _nMLeft, int _nMRight) {

        LinearParam lParam = new LinearParam(_nWidht, _nHeight);
        lParam.weight = _nWeight;
        lParam.leftMargin = _nMLeft;
        lParam.rightMargin = _nMRight;

        return lParam;
    }

    public static LinearParam createLinearParams(int _nWidht, int _nHeight, int _nWeight, int _nMLeft, int _nMRight, int _nMTop, int _nMBottom) {

        LinearParam lParam = new LinearParam(_nWidht, _nHeight);
        lParam.weight = _nWeight;
        lParam.leftMargin = _nMLeft;
        lParam.rightMargin = _nMRight;
        lParam.topMargin = _nMTop;
        lParam.bottomMargin = _nMBottom;

        return lParam;
    }

    /**
     * Fixed-thickness divider: with _isRow true it spans the parent's width and is _nPixel tall,
     * e.g. _nPixel 1 gives a one-pixel horizontal line; otherwise it is _nPixel wide and fills the
     * height. No weight is set, so it does not grow.
     */
    public static View createLineView(Context _context, boolean _isRow, int _nPixel, int _nColor) {
        View line = new View(_context);
        line.setBackgroundColor(_nColor);
        if (_isRow)
            line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, _nPixel));
        else
            line.setLayoutParams(new LinearLayout.LayoutParams(_nPixel, LinearLayout.LayoutParams.MATCH_PARENT));

        return line;
    }

    /**
     * Weighted spacer like createViewRow or createViewCol but with a chosen weight; e.g. row
     * spacers of weight 1 and 3 in a vertical layout with 400 pixels left over get 100 and 300.
     */
    public static View createDummyView(Context _context, boolean _isRow, int _nWeight) {

        View lineView = new View(_context);

        if (_isRow) {
            LinearParam lineParams = CreateUtil.createLinearParams(FrameParam.MATCH_PARENT, 0, _nWeight);
            lineView.setLayoutParams(lineParams);
        }
        else {
            LinearParam lineParams = CreateUtil.createLinearParams(0, FrameParam.MATCH_PARENT, _nWeight);
            lineView.setLayoutParams(lineParams);
        }

        return lineView;
    }

    /**
     * Same as the three-argument form, plus an equal margin on all four sides through the four-int
     * createLinearParams.
     */
    public static View createDummyView(Context _context, boolean _isRow, int _nWeight, int _nMargin) {

        View lineView = new View(_context);

        if (_isRow) {
            LinearParam lineParams = CreateUtil.createLinearParams(FrameParam.MATCH_PARENT, 0, _nWeight, _nMargin);
            lineView.setLayoutParams(lineParams);
        }
        else {
            LinearParam lineParams = CreateUtil.createLinearParams(0, FrameParam.MATCH_PARENT, _nWeight, _nMargin);
            lineView.setLayoutParams(lineParams);
        }

        return lineView;
    }
}
