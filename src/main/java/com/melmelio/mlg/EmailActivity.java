/*
 * Portrait screen for writing an email with an attached .bmp file. It first reads the stored
 * settings so the language value can pick the layout. It then fills the recipient from the
 * launching intent and sets default subject and body text. A file picker built by OpenFileDialog
 * writes the chosen path into the attachment field. The send button turns the four text fields
 * into an ACTION_SEND intent, and Back or Home hands control to Register.
 */
package com.melmelio.mlg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;

public class EmailActivity extends Activity 
{
	int screen_width=0;
	int screen_height=0;
	String currentNo="10000";
	int currentlanguage=0;
	int currentresolution=0;
	
	String currentip = "192.168.1.1";
	int currenvideo=0;
	int currentvideoformat=0;
	int currentworkmode=0;
	public EditText receiver;
	public EditText subject;
	public EditText content;
	public EditText prefix;
	/**
	 * Dialog id shared by showDialog in the file button handler and the matching check in
	 * onCreateDialog. Activity caches a managed dialog per id, so onCreateDialog normally builds
	 * this picker once and its callback keeps writing into the same prefix field.
	 */
	private static int openfileDialogId = 0;
	public void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
	    final DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screen_width=dm.heightPixels;
		screen_height=dm.widthPixels;
		Log.e("iMVR","screen_width1:"+screen_width);
		Log.e("iMVR","screen_height1:"+screen_height);

		// Must run before setContentView, because currentlanguage is still 0 until the stored
		// value is loaded, and the layout choice below depends on it.
		ReadNetConfig();	
		// Language 0 loads the email layout; any other stored value loads emailcn.
		if(currentlanguage==0)
			setContentView(R.layout.email);
		else
			setContentView(R.layout.emailcn);
		
		Button fileBtn = (Button) findViewById(R.id.emailfilebtn);
		Button sendBtn = (Button) findViewById(R.id.sendtobtn);
		receiver=(EditText)findViewById(R.id.sendto);
		subject=(EditText)findViewById(R.id.emailsubject);
		content=(EditText)findViewById(R.id.emailbody);
		prefix =(EditText)findViewById(R.id.emailfile);
		

		// Requires the starting intent to carry extras; the "sendto" string is shown as the
		// recipient without any checks.
		Bundle bundle = this.getIntent().getExtras(); 
		String mstr= bundle.getString("sendto");
		
		receiver.setText(mstr);
		subject.setText("hello");
		content.setText("bmp file");
	     
	     
	         fileBtn.setOnClickListener(new Button.OnClickListener() {
	             
	             @Override
	             public void onClick(View v)
	             {
	            	 showDialog(openfileDialogId);
	             }
	         });
	        
	         sendBtn.setOnClickListener(new Button.OnClickListener() {
	             
	             @Override
	             public void onClick(View v)
	             {
	            	   // Every field is read at click time, so edits made after onCreate,
	            	   // including a path set by the file picker, go into the intent.
	            	   Intent i = new Intent(android.content.Intent.ACTION_SEND);
	                   String receivertmp=receiver.getText().toString();
					   // EXTRA_EMAIL expects a String array, so the single typed address is
					   // wrapped in a one-element array.
					   final String[] mReceiverEmail= {receivertmp};  
		               i.putExtra(android.content.Intent.EXTRA_EMAIL, mReceiverEmail);  
		               i.putExtra(android.content.Intent.EXTRA_TEXT, content.getText().toString());  
		               i.putExtra(Intent.EXTRA_SUBJECT, subject.getText().toString());
		               String filename=prefix.getText().toString();
		               i.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + filename));
		               
		               i.setType("image/*"); 
		               // setType replaces the type set on the line above, so the intent is sent
		               // with type message/rfc822.
		               i.setType("message/rfc822");
		               Intent.createChooser(i, "Choose Email Client");  
		               startActivity(i);	             
	             }
	         });
	 
	}
	
	  @Override
	  protected Dialog onCreateDialog(int id)
	  {
	      Dialog dialog = null;
	      if(id == openfileDialogId) {
	    	  // Icon table passed to OpenFileDialog, keyed by the special entries, the bmp suffix
	    	  // and the empty key; every key maps to R.drawable.icon.
	    	  Map<String, Integer> images = new HashMap<String, Integer>();
	    
	    	  images.put("/", R.drawable.icon);   // 根目录图标
	    	  images.put("..",R.drawable.icon);
	    	  images.put(".", R.drawable.icon);
	    	  images.put("bmp", R.drawable.icon);     // bmp文件图标
	    	  images.put("", R.drawable.icon);   // 默认图标
	    	  dialog = OpenFileDialog.createDialog(id, this, "File", // 读文件
	    		                                   new CallbackBundle()
	    		                                   {
	    		                                       @Override
	    		                                       public void callback(Bundle bundle)
	    		                                       {
	    		                                          // The picker returns the selected file under "path";
	    		                                          // copying it into prefix is how the send button
	    		                                          // later finds the attachment.
	    		                                          String filepath = bundle.getString("path");
	    		                                          prefix.setText(filepath); // 把文件路径显示在附件输入框中
	    		                                       }
	    		                                   }, 
	    		                                   ".bmp;", 
	    		                                   images);
	      }
	      // Any id other than openfileDialogId gets null.
	      return dialog;
	  }
	  /**
	   * Back and Home both start Register, finish this screen and consume the key; every other key
	   * goes to the default handling.
	   */
	  public boolean onKeyDown(int keyCode, KeyEvent event) {
			if(keyCode==KeyEvent.KEYCODE_BACK||keyCode==KeyEvent.KEYCODE_HOME){
				 Intent intent = new Intent();
	             intent.setClass(EmailActivity.this, Register.class);
	             startActivity(intent); 
	             EmailActivity.this.finish();	              
				return true;
			}
			return super.onKeyDown(keyCode, event);
		}
	/**
	 * Reads the shared "MLGwifi0" settings that FacedetectActivity writes, using the same keys and
	 * defaults. In this class only currentlanguage is read afterwards. The method always returns
	 * true.
	 */
	private boolean ReadNetConfig()  {
		SharedPreferences sharepre = getSharedPreferences("MLGwifi0", MODE_PRIVATE);
		currentip = sharepre.getString("netip", "192.168.1.1");
		currenvideo = sharepre.getInt("videotype",0);
		currentvideoformat= sharepre.getInt("formattype",1);
		currentlanguage= sharepre.getInt("languagetype",0);
		currentresolution= sharepre.getInt("resolution",0);
		currentworkmode= sharepre.getInt("workmode",0);
		return true;
	}

}
