/*
 * Landscape start screen that loads the saved user id and network settings from SharedPreferences.
 * The language code sets the text of a five-item toolbar grid and of a three-way work-mode radio
 * group. Toolbar taps lead to Register, Net, Play (in play or delete mode) or Video, and this
 * activity finishes after each launch. Enter also makes a folder for the user under the Download
 * directory. Changing the work mode writes every network setting back right away, so these fields
 * must be loaded before any save.
 */
package com.melmelio.mlg;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class FacedetectActivity extends Activity implements View.OnClickListener  {
	/**
	 * Read from the display after landscape is requested; passed to Play and Video as "width" and
	 * "high".
	 */
	int screen_width;
	int screen_height;
	/**
	 * User id loaded from "mlgid" by ReadNoConfig. It names the per-user folder and is sent as
	 * "userid" to Play and as "CHANNEL" to Video.
	 */
	String currentNo = "10000";
	/**
	 * 0 English, 1 Portuguese, 2 Chinese, 3 Japanese, 4 Korean; any other value takes the final
	 * French branch in onCreate.
	 */
	int currentlanguage = 0;
	int currentresolution = 0;
	String currentip = "192.168.1.1";
	int currenvideo = 0;
	int currentvideoformat = 0;
	/**
	 * 0 selects tooth, 1 scalp, and any other value skin when the radio group is set up; the radio
	 * listener writes it back through SaveNet.
	 */
	int currentworkmode = 0;
	
	private RadioButton radioBtn1;
	private RadioButton radioBtn2;
	private RadioButton radioBtn3;
	private RadioGroup RadioworkGroup;
	/**
	 * Grid positions of the toolbar items: PLAY opens the player with dellabel 0, DELETE with
	 * dellabel 1.
	 */
	private final int TOOLBAR_ITEM_ADD = 0;
	private final int TOOLBAR_ITEM_CONFIG = 1;
	private final int TOOLBAR_ITEM_ENTER = 4;
	private final int TOOLBAR_ITEM_PLAY = 2;
	private final int TOOLBAR_ITEM_DELETE = 3;
	private GridView toolbarGrid;
	private CheckBox cbtooth;
	private CheckBox cbscalp;
	private CheckBox cbskin;
	/**
	 * Request code and permission list passed to requestPermissions by verifyStoragePermissions.
	 */
	private static final int REQUEST_EXTERNAL_STORAGE = 1;
	private static String[] PERMISSIONS_STORAGE = {
			"android.permission.READ_EXTERNAL_STORAGE",
			"android.permission.WRITE_EXTERNAL_STORAGE" };
	/**
	 * Paired by index with menu_toolbar_name_array in getMenuAdapter, so the order must follow the
	 * TOOLBAR_ITEM_* grid positions.
	 */
	int[] menu_toolbar_image_array = { R.drawable.tab11_nor,
			R.drawable.tab12_nor, R.drawable.tab13_nor, R.drawable.tab14_nor,
			R.drawable.tab15_nor };
	String[] menu_toolbar_name_array;

	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		final DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screen_width = dm.widthPixels;
		screen_height = dm.heightPixels;
		
		setContentView(R.layout.login);
		// Runtime permission requests exist only from API 23 onward.
		if (android.os.Build.VERSION.SDK_INT >= 23) {
			verifyStoragePermissions(FacedetectActivity.this); 	        
		}
		radioBtn1 = (RadioButton) findViewById(R.id.tooth);
		radioBtn2 = (RadioButton) findViewById(R.id.scalp);
		radioBtn3 = (RadioButton) findViewById(R.id.skin);
		// Both loads must come before the label and radio setup, which read currentlanguage and
		// currentworkmode. SaveNet writes every field, so running it before ReadNetConfig would
		// store the field defaults.
		ReadNoConfig();
		ReadNetConfig();
		// Index equals grid position: 0 Register, 1 Config, 2 Player, 3 Delete, 4 Enter, which
		// matches the TOOLBAR_ITEM_* constants.
		menu_toolbar_name_array=new String[5];
		if (currentlanguage == 0)// english
		{
			menu_toolbar_name_array[0]= "Register";
			menu_toolbar_name_array[1]="Config";
			menu_toolbar_name_array[2]="Player";
			menu_toolbar_name_array[3]="Delete";
			menu_toolbar_name_array[4]="Enter";
			radioBtn1.setText("Dental");
			radioBtn2.setText("Scalp");
			radioBtn3.setText("Skin");
		} else if (currentlanguage == 1)// portuguese
		{
			menu_toolbar_name_array[0]= "Registro";
			menu_toolbar_name_array[1]="Configurações";
			menu_toolbar_name_array[2]="Player";
			menu_toolbar_name_array[3]="Excluir";
			menu_toolbar_name_array[4]="Entrar";
			radioBtn1.setText("dente");
			radioBtn2.setText("couro cabeludo");
			radioBtn3.setText("pele");
		} else if (currentlanguage == 2)// chiness
		{
			menu_toolbar_name_array[0]= "注册";
			menu_toolbar_name_array[1]="配置";
			menu_toolbar_name_array[2]="播放";
			menu_toolbar_name_array[3]="删除";
			menu_toolbar_name_array[4]="登录";
			radioBtn1.setText("牙科");
			radioBtn2.setText("头皮");
			radioBtn3.setText("皮肤");
		} 
		else if (currentlanguage == 3)// japanese
		{
			menu_toolbar_name_array[0]= "アカウント設定";
			menu_toolbar_name_array[1]="設定";
			menu_toolbar_name_array[2]="再生";
			menu_toolbar_name_array[3]="削除";
			menu_toolbar_name_array[4]="ログイン";
			radioBtn1.setText("歯科");
			radioBtn3.setText("皮膚");
			radioBtn2.setText("頭皮");
		} 
		else if (currentlanguage == 4)// korean
		{
			menu_toolbar_name_array[0]= "등록";
			menu_toolbar_name_array[1]="설정";
			menu_toolbar_name_array[2]="재생";
			menu_toolbar_name_array[3]="삭제";
			menu_toolbar_name_array[4]="로그인 ";
			radioBtn1.setText("치과");
			radioBtn2.setText("두피");
			radioBtn3.setText("피부.");
		} else {
			menu_toolbar_name_array[0]= "Enregistrement";
			menu_toolbar_name_array[1]="Configurer";
			menu_toolbar_name_array[2]="Video";
			menu_toolbar_name_array[3]="Fichier";
			menu_toolbar_name_array[4]="Entrer";
			radioBtn1.setText("Dent");
			radioBtn2.setText("Cuir chevelu");
			radioBtn3.setText("Peau");
		}
		RadioworkGroup = (RadioGroup) findViewById(R.id.myworkmodeGroup);
		// The initial check is made before the listener is attached, so restoring the saved mode
		// does not trigger a SaveNet.
		if (currentworkmode == 0)
			RadioworkGroup.check(R.id.tooth);
		else if (currentworkmode == 1)
			RadioworkGroup.check(R.id.scalp);
		else
			RadioworkGroup.check(R.id.skin);
		RadioworkGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						{
							// A checkedId that matches none of the three leaves currentworkmode
							// unchanged, but SaveNet still runs.
							if (R.id.tooth == checkedId)
								currentworkmode = 0;
							if (R.id.scalp == checkedId)
								currentworkmode = 1;
							if (R.id.skin == checkedId)
								currentworkmode = 2;
							SaveNet();
						}
					}
				});
		 toolbarGrid = (GridView) findViewById(R.id.GridView_toolbar);
		toolbarGrid.setSelector(R.drawable.toolbar_menu_item);
		toolbarGrid.setBackgroundResource(R.drawable.menu_bg2);// 设置背景
		// Five columns for five items puts the whole toolbar on one row.
		toolbarGrid.setNumColumns(5);// 列数
		toolbarGrid.setGravity(Gravity.CENTER);// 居中
		toolbarGrid.setVerticalSpacing(10);// 设置行的距离
		toolbarGrid.setHorizontalSpacing(10);
		toolbarGrid.setAdapter(getMenuAdapter(menu_toolbar_name_array,
				menu_toolbar_image_array));
		toolbarGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View view,
							int position, long id) {
						int sdkVersion = android.os.Build.VERSION.SDK_INT;
						// position is the tapped grid index and is compared directly with the
						// TOOLBAR_ITEM_* values.
						switch (position) {
						case TOOLBAR_ITEM_ADD:
							// requestPermissions is asynchronous, so the next activity starts
							// without waiting for the user's answer.
							if (sdkVersion >= 23) {
								verifyStoragePermissions(FacedetectActivity.this); 
							}
							Intent intent = new Intent();
							intent.setClass(FacedetectActivity.this,
									Register.class);
							startActivity(intent);
							// Each branch finishes this activity after starting the next one, so
							// it is not left behind the new screen.
							FacedetectActivity.this.finish();
							break;
						case TOOLBAR_ITEM_CONFIG:
							if (sdkVersion >= 23) {
								verifyStoragePermissions(FacedetectActivity.this); 
							}
							Intent intentset = new Intent();
							intentset.setClass(FacedetectActivity.this,
									Net.class);
							startActivity(intentset);
							FacedetectActivity.this.finish();
							break;	
						case TOOLBAR_ITEM_PLAY:
							if (sdkVersion >= 23) {
								verifyStoragePermissions(FacedetectActivity.this); 
							}	
							// The settings are re-read so the "Video" extra carries the currently
							// stored videotype.
							ReadNetConfig();
			                Intent intentPlayer2 = new Intent();
			                intentPlayer2.setClass(FacedetectActivity.this,  Play.class);
			                Bundle bundlePlayer2 = new Bundle(); 
			                bundlePlayer2.putInt("Video", currenvideo); 
			                bundlePlayer2.putInt("width", screen_width); 
			                bundlePlayer2.putInt("high", screen_height); 
			                bundlePlayer2.putString("userid",currentNo); 
			                // dellabel 0 here and 1 in the DELETE case below are the only difference
			                // between the two player launches.
			                bundlePlayer2.putInt("dellabel",0);	
			                intentPlayer2.putExtras(bundlePlayer2);			
			                startActivity(intentPlayer2); 
			                FacedetectActivity.this.finish();
							break;
						case TOOLBAR_ITEM_DELETE:
							ReadNetConfig();
			                Intent intentPlayer = new Intent();
			                intentPlayer.setClass(FacedetectActivity.this,  Play.class);
			                Bundle bundlePlayer = new Bundle(); 
			                bundlePlayer.putInt("Video", currenvideo); 
			                bundlePlayer.putInt("width", screen_width); 
			                bundlePlayer.putInt("high", screen_height); 
			                bundlePlayer.putString("userid",currentNo); 
			                bundlePlayer.putInt("dellabel",1);	
			                intentPlayer.putExtras(bundlePlayer);			
			                startActivity(intentPlayer); 
			                FacedetectActivity.this.finish();
							break;
						case TOOLBAR_ITEM_ENTER:
							if (sdkVersion >= 23) {
								verifyStoragePermissions(FacedetectActivity.this); 
							}	
							// Writes the loaded currentNo back under "mlgid" before it is used for
							// the folder and the Video extras.
							SaveNoConfig();
							// trim drops surrounding spaces, so an id of " 10000 " gives
							// "<external root>/Download/10000".
							String tmppath =getSDPath()+"/"+currentNo.trim();
							File filetmp = new File(tmppath);  
							Log.e("iMVR", "tmppath:"+tmppath); 
							if (!filetmp.exists()) {  
								filetmp.mkdirs();  
							}								
							ReadNetConfig();
					        Intent intentmain = new Intent();
					        intentmain.setClass(FacedetectActivity.this,  Video.class);
					        Bundle bundlemain = new Bundle(); 
					        // Video gets type 1, the stored IP, the fixed port string "40003", the
					        // video type as "CHANNELS" and the user id as "CHANNEL".
					        bundlemain.putInt("type", 1); 
					        bundlemain.putString("IP", currentip); 
					        bundlemain.putString("PORT", "40003");
					        bundlemain.putInt("CHANNELS", currenvideo);
					        bundlemain.putString("CHANNEL",currentNo);
					        bundlemain.putInt("width", screen_width); 
					        bundlemain.putInt("high", screen_height);		               
					        intentmain.putExtras(bundlemain);			
					        startActivity(intentmain); 
					        FacedetectActivity.this.finish();
					        
							break;	
						}
					}

				});
			}
	 /**
	  * Checks only the write permission but requests both storage permissions with request code 1.
	  * Any exception is printed and then ignored, so callers always continue.
	  */
	 public static void verifyStoragePermissions(Activity activity) {
			try {
				int permission = ActivityCompat.checkSelfPermission(activity,
						"android.permission.WRITE_EXTERNAL_STORAGE");
				if (permission != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat
							.requestPermissions(
									activity,
									PERMISSIONS_STORAGE,
									REQUEST_EXTERNAL_STORAGE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	/**
	 * Builds one map per menu name, holding the image at the same index under "itemImage" and the
	 * name under "itemText". SimpleAdapter binds these to item_image and item_text in item_menu.
	 * The image array must be at least as long as the name array.
	 */
	private SimpleAdapter getMenuAdapter(String[] menuNameArray,
			int[] imageResourceArray) {
		ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < menuNameArray.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("itemImage", imageResourceArray[i]);
			map.put("itemText", menuNameArray[i]);
			data.add(map);
		}
		SimpleAdapter simperAdapter = new SimpleAdapter(this, data,
				R.layout.item_menu, new String[] { "itemImage", "itemText" },
				new int[] { R.id.item_image, R.id.item_text });
		return simperAdapter;
	}

	/**
	 * Asks before deleting the current user's folder under Download; No only closes the dialog.
	 */
	private void ShowDelUserHintDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				FacedetectActivity.this);
		builder.setIcon(R.drawable.icon);
		builder.setTitle("");
		builder.setMessage("Delete User?");
		builder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Same path that the Enter branch creates, so the deletion removes that
						// user's folder and everything in it.
						String tmppath =getSDPath()+"/"+currentNo.trim();
						File filetmp = new File(tmppath);  	
						// deleteFile returns false only when the folder was missing, and that case
						// shows "no user".
						if(deleteFile(filetmp))
						{
							Toast toast = Toast.makeText(getApplicationContext(), "delete user successful",
									Toast.LENGTH_LONG);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
						}
						else{
							Toast toast = Toast.makeText(getApplicationContext(), "no user",
									Toast.LENGTH_LONG);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
						}
					}
				});
		builder.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

					}
				});
		builder.create().show();
	}
	/**
	 * Confirmation for leaving the app; Yes runs the same home-then-exit sequence as onKeyDown.
	 */
	private void ShowHintDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				FacedetectActivity.this);
		builder.setIcon(R.drawable.icon);
		builder.setTitle("");
		builder.setMessage("Exit system?");
		builder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// The home screen is brought forward first, then System.exit(0) ends the
						// process, so nothing after it in this handler runs.
						Intent intent = new Intent(Intent.ACTION_MAIN);
						intent.addCategory(Intent.CATEGORY_HOME);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);	
				        startActivity(intent);  						
						System.exit(0);
					}
				});
		builder.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

					}
				});
		builder.create().show();
	}
	/**
	 * Back and Home send the user to the home screen and end the process, so the super call is
	 * reached only for other keys.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				|| keyCode == KeyEvent.KEYCODE_HOME) {
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);	
	        startActivity(intent);  	
			System.exit(0);
		}
		return super.onKeyDown(keyCode, event);
	}
	 // 递归删除文件或目录
	 public boolean deleteFile(File file){  
	        // Returns true whenever the path existed on entry, whatever the individual delete
	        // calls returned, and false only for a missing path. A directory's children are
	        // removed first because File.delete cannot remove a non-empty directory.
	        if(file.exists()){ 
	            if(file.isFile()){    
	                file.delete();  
	            }else if(file.isDirectory()){  
	                File files[] = file.listFiles();  
	                for(int i=0;i<files.length;i++){  
	                    this.deleteFile(files[i]);   
	                }  
	            }  
	            file.delete();  
	            return true;
	        } 
	        else    
	        {  
	            return false;
	        }  
	    }  
	/**
	 * Required by the View.OnClickListener interface; it does nothing.
	 */
	@Override
	public void onClick(View arg0) {
	}
	public String getSDPath(){ 
		File sdDir = Environment.getExternalStorageDirectory(); // kept when not mounted: file calls there fail instead of a crash here
		boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在 
		if(sdCardExist){                               
		   	sdDir = Environment.getExternalStorageDirectory();
		   	}
		
		// Appends "/Download" to the external storage root, for example "<root>/Download".
		return sdDir.toString()+"/Download"; 
		
	}
	/**
	 * commit writes synchronously; the method always returns true.
	 */
	private boolean SaveNoConfig()  {
		SharedPreferences sharepre = getSharedPreferences("mlgid", MODE_PRIVATE);
		SharedPreferences.Editor editor = sharepre.edit();
		editor.putString("No",currentNo);
		editor.commit();
		return true;
	}
	/**
	 * Uses the same "10000" default as the field initializer when no id has been saved.
	 */
	private boolean ReadNoConfig()  {
		SharedPreferences sharepre = getSharedPreferences("mlgid", MODE_PRIVATE);
		currentNo = sharepre.getString("No", "10000");
		return true;
	}
	/**
	 * Writes all six fields to "MLGwifi0", which EmailActivity also reads. Any field not loaded
	 * beforehand replaces the stored value with its initializer.
	 */
	private boolean SaveNet()  {
		SharedPreferences sharepre = getSharedPreferences("MLGwifi0", MODE_PRIVATE);
		SharedPreferences.Editor editor = sharepre.edit();
		editor.putString("netip", currentip);
		editor.putInt("videotype", currenvideo);
		editor.putInt("formattype", currentvideoformat);
		editor.putInt("languagetype", currentlanguage);
		editor.putInt("resolution", currentresolution);
		editor.putInt("workmode", currentworkmode);
		editor.commit();
		return true;
	}
	/**
	 * The formattype default of 1 differs from the field initializer of 0, so after a read with
	 * nothing stored the field holds 1.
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
