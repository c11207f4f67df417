/*
 * Generates the HTML and JavaScript for hover tips, memo pop-up dialogs and iframe dialogs on a
 * page, and keeps state on the instance between calls. init comes first: it turns the size fields
 * into script literals, includes commonx/tip.js and defines the Style[1] and Style[2] arrays.
 * apply then emits the TipBg mask and sets its filter. Each genMemoButton or genMemoImage call
 * takes the next counter value as a suffix for its script function names, and records the input
 * name so genMemoShowCode can later attach the same hover handlers. The generated script calls
 * htm, stm and applyCssFilter and reads a page variable formDoc, none of which this class emits.
 */
package org.dravilio.ui.jsp.control.commonx;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import elreren.lang.Const;

import org.dravilio.melveTra.utils.DravilioConfigCenter;

/**
 * 遮罩Tip
 */
public class Tip {
	/**
	 * Suffix for the next generated function names. Each memo widget takes the current value and
	 * then increments it, and the value 0 maps to an empty suffix.
	 */
	protected int innerCounterForMultiTips = 0;
	//--------------------------------------------------------------------
	//----------------------------Data to set-----------------------------
	//--------------------------------------------------------------------
	/**
	 * MemoButton显示Tip的宽
	 */
	public int TipWidth 	= 80;
	/**
	 * A size or offset of zero is written into the style arrays as an empty string literal, not as
	 * 0.
	 */
	public int TipHeight	= 0;
	/**
	 * MemoButton显示Tip的左偏移
	 */
	public int TipLeft		= 20;
	/**
	 * MemoButton显示Tip的上偏移
	 */
	public int TipTop		= 10;
	//--------------------------
	public int ModalDialogWidth		= 10;
	/**
	 * ModalDialogWidth and ModalDialogHeight also set the size of the memo textarea and, in
	 * genTipDialogCode, the default iframe size. The dialog's title cell gets ModalDialogWidth
	 * minus 20, or 100 when the width is 20 or less.
	 */
	public int ModalDialogHeight	= 10;
	public int ModalDialogLeft		= 200;
	public int ModalDialogTop		= 210;
	//--------------------------------------------------------------------
	//----------------------------Regularized Data------------------------
	//--------------------------------------------------------------------
	/**
	 * 如果TipWidth = 0则空白，否则其本身
	 */
	private String regularizedTipWidth 			= "\"\"";
	/**
	 * These keep their empty-literal starting values until regularizeNumbers runs inside init.
	 * Widget code generated before init therefore writes an empty table width.
	 */
	private String regularizedTipHeight			= "\"\"";
	private String regularizedTipLeft			= "\"\"";
	private String regularizedTipTop			= "\"\"";
	//--------------------------
	private String regularizedModalDialogWidth	= "\"\"";
	private String regularizedModalDialogHeight	= "\"\"";
	private String regularizedModalDialogLeft	= "\"\"";
	private String regularizedModalDialogTop	= "\"\"";
	//--------------------------------------------------------------------
	public String STYLE_MODAL_DIALOG				= "Style[1]";
	public String STYLE_MOUSE_FELLOW_RIGHT_DOWN	= "Style[2]";
	
	/**
	 * Maps each memo input name to its suffix and display texts. A repeated name overwrites the
	 * earlier entry, so genMemoShowCode then uses the later widget's suffix.
	 */
	protected HashMap<String, Map<String, String>> MemoObjectRecord = new HashMap<String, Map<String, String>>();

    protected static final String Enter = Const.Separator.Line;
    
    /**
     * Example: TipWidth 80 becomes the text 80, while TipHeight 0 becomes the two-character text
     * "" so that the JavaScript array gets an empty string in that slot.
     */
    private void regularizeNumbers(){
    	regularizedTipWidth  = TipWidth  ==0?"\"\"":String.valueOf(TipWidth );
    	regularizedTipHeight = TipHeight ==0?"\"\"":String.valueOf(TipHeight);
    	regularizedTipLeft   = TipLeft   ==0?"\"\"":String.valueOf(TipLeft  );
    	regularizedTipTop    = TipTop    ==0?"\"\"":String.valueOf(TipTop   );
    	
    	regularizedModalDialogWidth  = ModalDialogWidth  ==0?"\"\"":String.valueOf(ModalDialogWidth);
    	regularizedModalDialogHeight = ModalDialogHeight ==0?"\"\"":String.valueOf(ModalDialogHeight);
    	regularizedModalDialogLeft   = ModalDialogLeft   ==0?"\"\"":String.valueOf(ModalDialogLeft	);
    	regularizedModalDialogTop    = ModalDialogTop    ==0?"\"\"":String.valueOf(ModalDialogTop	);
    }

    /**
     * Reads the field values current at this call, so set the fields first. Later changes reach
     * only the raw values used by later methods, not the style arrays already returned or the
     * regularized strings.
     */
    public String init(HttpServletRequest request){
    	regularizeNumbers();
    	
    	StringBuilder s = new StringBuilder();
        
        // Hidden holder for tips at z-index 9000, above the default 8000 used by Mask, with its
        // top set to -100.
        s.append("<div id=\"TipLayer\" style=\"visibility:hidden;position:absolute;z-index:9000;top:-100\"></div>")
         .append(Enter);
        // The script path is built from three parts: the request's context path, the integration
        // path configured for control, and then commonx/tip.js.
        s.append(new StringBuilder("<script language=\"Javascript1.2\" src=\"")
        		.append(request.getContextPath())
        		.append(DravilioConfigCenter.getIntegrationPath("control"))
        		.append("commonx/tip.js\" type=\"text/javascript\"></script>")
        		.toString())
         .append(Enter);
        s.append("<script language=\"Javascript1.2\"> //Tip 数据").append(Enter);
        s.append("var FiltersEnabled = 1;").append(Enter);
        // Both arrays carry the regularized width, height, left and top at matching places. The
        // modal style has a Fixed entry where the hover style has an empty string.
        s.append(new StringBuilder("Style[1]=[\"white\",\"#4b4b4b\",\"#cee2f7\",\"#ffffff\",\"\",\"\",\"\",\"\",\"\",\"\",\"Fixed\",\"\",\"\",\"\",")
        		.append(regularizedModalDialogWidth).append(",")
        		.append(regularizedModalDialogHeight).append(",2,2,")
        		.append(regularizedModalDialogLeft).append(",")
        		.append(regularizedModalDialogTop).append(",51,0.5,100,\"\",\"\"]")
        		.toString())
         .append(Enter);
        s.append(new StringBuilder("Style[2]=[\"white\",\"#4b4b4b\",\"#cee2f7\",\"#ffffff\",\"\",\"\",\"\",\"\",\"\",\"\",\"\",\"\",\"\",2,")
        		.append(regularizedTipWidth).append(",")
        		.append(regularizedTipHeight).append(",2,2,")
        		.append(regularizedTipLeft).append(",")
        		.append(regularizedTipTop).append(",51,0.5,100,\"\",\"\"]")
        		.toString())
         .append(Enter);
        s.append("</script>").append(Enter);
        return s.toString();
    }
    
    /**
     * Emits the TipBg mask: the div TipBgLayer and the functions TipBg and UnTipBg, which poptip
     * and the close images call. applyCssFilter is not emitted here and runs as soon as this
     * script loads.
     */
    public String apply(){
        StringBuilder s = new StringBuilder();
        s.append(Mask.genCommonMask("TipBg"));
        s.append("<script language=\"Javascript1.2\">//应用Tip数据").append(Enter);
        s.append("applyCssFilter();").append(Enter);
        // Sets the mask opacity through the element's filters collection as well, fixed at 50
        // here.
        s.append("document.getElementById('TipBgLayer').filters.Alpha.opacity=50;").append(Enter);
        s.append("</script>").append(Enter);
        return s.toString();
    }
    
    public String genMemoButton(String MemoInputName, String ButtonTxt, String DiaLogTitle){
    	// Example: the first widget gets an empty suffix and the functions poptip() and
    	// showLiuyan(). The second gets poptip1() and showLiuyan1(), so both stay callable on one
    	// page.
    	int order = innerCounterForMultiTips++;
    	String regularizedOrder = order == 0 ? "" : new StringBuilder().append(order).toString();

		Map<String, String> hm = new HashMap<String, String>();
		hm.put("regularizedOrder", regularizedOrder);
		hm.put("ButtonTxt", ButtonTxt);
		hm.put("DiaLogTitle", DiaLogTitle);
		MemoObjectRecord.put(MemoInputName, hm);
    	
        StringBuilder s = new StringBuilder();
        // The hidden field carries the memo text with the form. poptip copies it into the
        // textarea, and the textarea's onChange copies edits back through formDoc.
        s.append(new StringBuilder("<input type=hidden name=")
	        		.append(MemoInputName).append(" value=\"\">")
	        		.toString())
	     .append(Enter);
        // Moving the mouse out hides the tip only while TipBgLayer is hidden. An open modal memo
        // therefore stays up until its close image runs htm and UnTipBg.
        s.append(new StringBuilder("<input id='MemoButton")
		        		.append(regularizedOrder)
		        		.append("' value='").append(ButtonTxt)
		        		.append("' class='SubmitButton' type=button onclick='javascript:poptip")
		        		.append(regularizedOrder).append("();' onmouseover='javascript:showLiuyan")
		        		.append(regularizedOrder).append("()' onmouseout=\"if(document.getElementById('TipBgLayer').style.visibility=='hidden')htm()\"/>")
		        		.toString())
	     .append(Enter);
        s.append("<script>").append(Enter);
    	// 输入框和显示框共同代码段
        s.append(new StringBuilder("function poptip").append(regularizedOrder).append("(){").toString()).append(Enter);
        s.append("    htm();").append(Enter);
        s.append("    TipBg();").append(Enter);
        // The textarea's name and id are the input name plus _in. Its size uses the raw
        // ModalDialogWidth and ModalDialogHeight, while the table width uses the regularized value
        // from init. Example: ModalDialogWidth 300 gives a title cell of 280, and the default of
        // 10 gives 100.
        s.append(new StringBuilder("    stm(['','<center><table width=").append(regularizedModalDialogWidth)
        			.append(" border=1 align=middle bgcolor=#ececec style=border-collapse:collapse;  bordercolor=#99b1e9><tr class=backgroundTitle><td align=center class=text width=")
        			.append(ModalDialogWidth > 20 ?
	        				new StringBuilder().append(ModalDialogWidth-20).toString() :
	        				"100")
        			.append(">").append(DiaLogTitle)
        			.append("</td><td width=20><img src=/Bethel/img/buttonclose.bmp border=0 style=cursor:hand; onClick=htm();UnTipBg(); title=关闭></td></tr><tr><td colspan=2><textarea name=")
        			.append(MemoInputName).append("_in id=").append(MemoInputName).append("_in onChange=formDoc.").append(MemoInputName)
        			.append(".value=this.value style=width:").append(ModalDialogWidth).append(";height:").append(ModalDialogHeight).append("></textarea></td></tr></table></center>'],")
        			.append(STYLE_MODAL_DIALOG).append(");")
        			.toString())
         .append(Enter);
        // Placed after the stm call, which receives the markup with the textarea that this line
        // fills from the hidden field.
        s.append(new StringBuilder("    document.getElementById('").append(MemoInputName).append("_in').value=formDoc.").append(MemoInputName).append(".value;").toString()).append(Enter);
        s.append("}").append(Enter);
    	// 输入框和显示框共同代码段
        s.append(new StringBuilder("function showLiuyan").append(regularizedOrder).append("(){").toString()).append(Enter);
        s.append("    htm();").append(Enter);
        // With an empty memo, the hover tip shows the dialog title; otherwise it shows the memo
        // text itself.
        s.append(new StringBuilder("    stm(['',formDoc.").append(MemoInputName).append(".value.length==0?'")
        			.append(DiaLogTitle).append("':formDoc.").append(MemoInputName).append(".value],")
        			.append(STYLE_MOUSE_FELLOW_RIGHT_DOWN).append(");")
        			.toString())
         .append(Enter);
        s.append("}").append(Enter);
        s.append("</script>").append(Enter);
        return s.toString(); 
    }
    
    /**
     * 生成图片形式的备注部件<br>
     * 生成出来的代码可以单独使用，不需要外部生成genMemoShowCode(MemoInputName)
     */
    public String genMemoImage(String MemoInputName, String ImgSrc, String DiaLogTitle){
    	return genMemoImage(MemoInputName, ImgSrc, DiaLogTitle, false);
    }
    
    /**
     * 生成图片形式的只读备注部件<br>
     * 生成出来的代码可以单独使用，不需要外部生成genMemoShowCode(MemoInputName)
     */
    public String genMemoImageReadOnly(String MemoInputName, String ImgSrc, String DiaLogTitle){
    	return genMemoImage(MemoInputName, ImgSrc, DiaLogTitle, true);
    }
    
    /**
     * 生成图片形式的备注部件<br>
     * 生成出来的代码可以单独使用，不需要外部生成genMemoShowCode(MemoInputName)
     * @param readOnly 是否只读方式显示
     */
    private String genMemoImage(String MemoInputName, String ImgSrc, String DiaLogTitle, boolean readOnly){
    	// Shares the counter and the record with genMemoButton, so buttons and images on one page
    	// take suffixes from a single sequence.
    	int order = innerCounterForMultiTips++;
    	String regularizedOrder = order == 0 ? "" : new StringBuilder().append(order).toString();

		Map<String, String> hm = new HashMap<String, String>();
		hm.put("regularizedOrder", regularizedOrder);
		hm.put("ImgSrc", ImgSrc);
		hm.put("DiaLogTitle", DiaLogTitle);
		MemoObjectRecord.put(MemoInputName, hm);
    	
        StringBuilder s = new StringBuilder();
        s.append(new StringBuilder("<input type=hidden name=")
	        		.append(MemoInputName).append(" value=\"\">")
	        		.toString())
	     .append(Enter);
        s.append(new StringBuilder("<img id='MemoImg")
		        		.append(regularizedOrder)
		        		.append("' src='").append(ImgSrc)
		        		.append("'")
		        		.toString());
        // Read-only images get no onclick, so the dialog cannot be opened from the image, even
        // though poptip is still emitted for its suffix.
        if(! readOnly){
		        	s.append(new StringBuilder(" onclick='javascript:poptip")
		        		.append(regularizedOrder).append("();' ")
		        		.toString());
        }
        s.append(new StringBuilder(" onmouseover='javascript:showLiuyan")
        		.append(regularizedOrder).append("()' onmouseout=\"if(document.getElementById('TipBgLayer').style.visibility=='hidden')htm()\"/>")
		        .toString())
		 .append(Enter);
        s.append("<script>").append(Enter);
    	// 输入框和显示框共同代码段
        s.append(new StringBuilder("function poptip").append(regularizedOrder).append("(){").toString()).append(Enter);
        s.append("    htm();").append(Enter);
        s.append("    TipBg();").append(Enter);
        s.append(new StringBuilder("    stm(['','<center><table width=").append(regularizedModalDialogWidth)
        			.append(" border=1 align=middle bgcolor=#ececec style=border-collapse:collapse;  bordercolor=#99b1e9><tr class=backgroundTitle><td align=center class=text width=")
        			.append(ModalDialogWidth > 20 ?
	        				new StringBuilder().append(ModalDialogWidth-20).toString() :
	        				"100")
        			.append(">").append(DiaLogTitle)
        			.append("</td><td width=20><img src=/Bethel/img/buttonclose.bmp border=0 style=cursor:hand; onClick=htm();UnTipBg(); title=关闭></td></tr><tr><td colspan=2><textarea name=")
        			.append(MemoInputName).append("_in id=").append(MemoInputName).append("_in onChange=formDoc.").append(MemoInputName)
        			.append(".value=this.value style=width:").append(ModalDialogWidth).append(";height:").append(ModalDialogHeight).append("></textarea></td></tr></table></center>'],")
        			.append(STYLE_MODAL_DIALOG).append(");")
        			.toString())
         .append(Enter);
        s.append(new StringBuilder("    document.getElementById('")
        		.append(MemoInputName).append("_in').value=formDoc.").append(MemoInputName)
        		.append(".value;")
        		.toString())
         .append(Enter);
        s.append("}").append(Enter);
    	// 输入框和显示框共同代码段
        s.append(new StringBuilder("function showLiuyan").append(regularizedOrder).append("(){").toString()).append(Enter);
        s.append("    htm();").append(Enter);
        s.append(new StringBuilder("    stm(['',formDoc.").append(MemoInputName).append(".value.length==0?'")
        			.append(DiaLogTitle).append("':formDoc.").append(MemoInputName).append(".value],")
        			.append(STYLE_MOUSE_FELLOW_RIGHT_DOWN).append(");")
        			.toString())
         .append(Enter);
        s.append("}").append(Enter);
        s.append("</script>").append(Enter);
        return s.toString(); 
    }
    
    /**
     * Returns only the two event attributes, for an element the caller writes. The name must
     * already have been registered by genMemoButton or genMemoImage. Otherwise the map lookup
     * yields null and hm.get throws NullPointerException.
     */
    public String genMemoShowCode(String MemoInputName){
    	StringBuilder s = new StringBuilder();
    	
    	Map<String, String> hm = MemoObjectRecord.get(MemoInputName);
    	String regularizedOrder = hm.get("regularizedOrder");
    	
        s.append(new StringBuilder("onmouseover='javascript:showLiuyan")
        		.append(regularizedOrder).append("()' onmouseout=\"if(document.getElementById('TipBgLayer').style.visibility=='hidden')htm()\"")
		        .toString());
    	
    	return s.toString();
    }
    
    /**
     * Emits page-level functions that load a url into an iframe inside the tip layer, with the
     * TipBg mask shown behind it.
     */
    public String genTipDialogCode(){
    	StringBuilder s = new StringBuilder();
    	
// ------ javascript	
    	s.append("<script>").append(Enter);
    	
        s.append("function showTipDialog(url,width,height,left,top,scrolling){").append(Enter);
        // A missing or zero size falls back to the modal dialog fields as they were when this code
        // was generated.
        s.append(new StringBuilder("  if(''+width=='undefined'||''+width=='0')width=").append(ModalDialogWidth).append(";").toString()).append(Enter);  
        s.append(new StringBuilder("  if(''+height=='undefined'||''+height=='0')height=").append(ModalDialogHeight).append(";").toString()).append(Enter);
        // Missing offsets center the dialog horizontally and put it above vertical center. With
        // scrollHeight 800 and height 300, top becomes 500 * 1.7 / 5 = 170.
        s.append("  if(''+left=='undefined'||''+left=='0')left=(document.body.scrollWidth-width)/2;").append(Enter);
        s.append("  if(''+top =='undefined'||''+top=='0')top =(document.body.scrollHeight-height)*1.7/5;").append(Enter);
        s.append("  if(''+scrolling =='undefined'||''+scrolling =='0')scrolling ='no';").append(Enter);
        // Yes-like values become auto, and a missing value or 0 becomes no. Any other text, such
        // as auto, passes through unchanged.
        s.append("  if(''+scrolling =='yes'||''+scrolling =='y'||''+scrolling =='1')scrolling ='auto';").append(Enter);
        s.append("  if(''+scrolling =='true'||''+scrolling =='t'||''+scrolling =='ok')scrolling ='auto';").append(Enter);
        
        s.append("  htm();").append(Enter);
        s.append("  TipBg();").append(Enter);
        // Style[999] is rebuilt on each call from the runtime width, height, left and top, so the
        // sizes of one dialog do not change Style[1] or Style[2].
        s.append("  Style[999]=[\"white\",\"#4b4b4b\",\"#cee2f7\",\"#ffffff\",\"\",\"\",\"\",\"\",\"\",\"\",\"Fixed\",\"\",\"\",\"\",width,height,2,2,left,top,51,0.5,100,\"\",\"\"]").append(Enter);
        s.append("  stm(['','<table width='+width+' bgcolor=#EDF4FA><tr><td align=right>")
              .append("<img src=/Bethel/img/buttonrefresh.bmp border=0 style=cursor:hand; onClick=tipDialogRefresh(); title=刷新> ")
              .append("<img src=/Bethel/img/buttonclose.bmp border=0 style=cursor:hand; onClick=htm();UnTipBg(); title=关闭></td></tr></table>")
              .append("<center><iframe src='+url+' frameborder=0 align=top marginwidth=0 marginheight=0 scrolling='+scrolling+' width='+width+' height='+height+' id=tipDialogInnerIform></iframe></center>'],Style[999]);").append(Enter);
        s.append("}").append(Enter);
        
        s.append("function closeTipDialog(){").append(Enter);
        s.append("  htm();UnTipBg();").append(Enter);
        s.append("}").append(Enter);
        s.append("function showEnvironmentTipDialog(url,width,height){").append(Enter);
        s.append("  top.showTipDialog(url,width,height);").append(Enter);
        s.append("}").append(Enter);
        s.append("function showEnvironmentTipDialog(url,width,height,left,top){").append(Enter);
        s.append("  top.showTipDialog(url,width,height,left,top);").append(Enter);
        s.append("}").append(Enter);
        
        s.append("function tipDialogBack(){").append(Enter);
        // These three act on the iframe with id tipDialogInnerIform created in showTipDialog.
        // go(0) reloads it, and that is what the refresh image calls.
        s.append("  document.frames['tipDialogInnerIform'].history.go(-1);").append(Enter);
        s.append("}").append(Enter);
        
        s.append("function tipDialogForward(){").append(Enter);
        s.append("  document.frames['tipDialogInnerIform'].history.go(1);").append(Enter);
        s.append("}").append(Enter);
        
        s.append("function tipDialogRefresh(){").append(Enter);
        s.append("  document.frames['tipDialogInnerIform'].history.go(0);").append(Enter);
        s.append("}").append(Enter);
        
        s.append("</script>").append(Enter);
    	
    	return s.toString();
    }
    
    public String genAll(){
    	// Returns only the dialog functions. init, apply and the memo widgets still need their own
    	// calls.
    	return genTipDialogCode();
    }
    
    /**
     * 重置genMemoButton的innerCounterForMultiTips为 0.<br>
     * 在一个html页面有多个tip，而不同的tip又不想调用同一个变量的时候调用
     */
    public void resetInnerCounter(){
    	// The record map is kept, so names registered before the reset still resolve to their old
    	// suffixes in genMemoShowCode.
    	innerCounterForMultiTips = 0;
    }
}
