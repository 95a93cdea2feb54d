/*
 * Runs a portrait screen that keeps a small list of users (phone, name, address, date and detail)
 * in a JSON file under the external storage Download folder, and lets one be picked before the
 * Video activity starts. A number stored in shared preferences picks which data file is used.
 * onCreate makes the folder, and a one-user default file if none exists, then parses the file into
 * five parallel lists that back a spinner of names. Register and delete change all five lists at
 * the same index, adjust mCount, then rewrite the whole file from the lists. The chosen phone
 * number is kept in preferences and also names a per-user folder that login creates and delete
 * removes.
 */
package com.melmelio.mlg;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Register extends Activity {
	public EditText phone;
	public EditText uname;
	public EditText address;
	public EditText date;
	public EditText detail;
	/**
	 * Five parallel lists where index i in each holds one user's field, so every add or remove
	 * must touch all five at the same index; name_list also backs the spinner adapter.
	 */
	private List<String> phone_list;
	private List<String> name_list;
	private List<String> address_list;
	private List<String> date_list;
	private List<String> detail_list;
	/**
	 * User count, set from the file's count field by parseJson and getcurrentjson and changed by
	 * register and delete; getJSONObject reads exactly this many entries from each list, so it
	 * must not exceed their sizes.
	 */
	private int mCount;
	
	private ArrayAdapter<String> adapter_name;
	private Spinner mSpinner1;
	ArrayList<String> strlist = new ArrayList<String>();
	ArrayList<User> village = new ArrayList<User>();
	
	int screen_width;
	int screen_height;
	private RadioButton radioBtn1;
	private RadioButton radioBtn2;
	/**
	 * Phone number of the selected user, kept in the mlgid preferences under No; 10000 is also the
	 * default user's number, which delete refuses to remove.
	 */
	String currentNo = "10000";
	/**
	 * ReadNetConfig overwrites these from the MLGwifi0 preferences; currentlanguage picks the
	 * layout, and currentip and currenvideo are passed to the Video activity.
	 */
	int currentlanguage = 0;
	int currentresolution = 0;
	String currentip= "192.168.1.1";
	int currenvideo = 0;
	int currentvideoformat = 0;
	int currentworkmode = 0;
	String g_male="0";
	int g_currentcount = 0;
	/**
	 * Suffix of the data file name, read from the mlgfileno preferences; it is 0 when nothing is
	 * stored, which gives mlgjason0.txt.
	 */
	int g_fileno = 0;
	private boolean regenerated = false;
	public String jsonfile = getSDPath()+"/mlguser";
	/**
	 * onCreate replaces this with the numbered name mlgjason<g_fileno>.txt before any read or
	 * write, and SAMSUMG can replace it again.
	 */
	public String jsonfilename = getSDPath()+"/mlguser/mlgjason.txt";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		  setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
	       //去除标题栏
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	   //保持屏幕常亮
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// screen_width takes the display height in pixels and screen_height the width; both go to
		// Video as width and high.
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screen_width=dm.heightPixels;
		screen_height= dm.widthPixels;
		Log.e("iMVR","screen_width1:"+screen_width);
		Log.e("iMVR","screen_height1:"+screen_height);
		// Must run before the layout is chosen because it loads currentlanguage; any value outside
		// 0 to 4 falls to the last branch.
		ReadNetConfig();
		if(currentlanguage==0)
		{//英文
			setContentView(R.layout.register);
		}else if(currentlanguage ==1)
		{
			setContentView(R.layout.registerpu);			
		}else if(currentlanguage ==2)
		{
			//中文
			setContentView(R.layout.registercn);				
		}
		else if(currentlanguage ==3)
		{//日文
			setContentView(R.layout.registerj);				
		}
		else if(currentlanguage ==4)
		{//韩文
			setContentView(R.layout.registerk);				
		}
		else
		{//法文
			setContentView(R.layout.registerfrench);				
		}	      
	    // Loads currentNo, which is used below to select the last chosen user.
	    ReadNoConfig();

		// users management
		phone = (EditText)findViewById(R.id.phone);
		// These lookups work only after setContentView, so every layout variant has to carry the
		// same ids.
		uname = (EditText)findViewById(R.id.uname);
		address = (EditText)findViewById(R.id.address);
		date = (EditText)findViewById(R.id.date);
		detail = (EditText)findViewById(R.id.detail);
		mSpinner1 = (Spinner) findViewById(R.id.Spinner); 
		phone_list = new ArrayList<String>();
		name_list = new ArrayList<String>(); 
		address_list = new ArrayList<String>(); 
		date_list = new ArrayList<String>(); 
		detail_list = new ArrayList<String>(); 
		phone.setInputType(InputType.TYPE_CLASS_NUMBER);
		Button registerbtn = (Button) this.findViewById (R.id.registerbtn);   
		Button delbtn = (Button) this.findViewById (R.id.delbtn);   
		Button loginbtn = (Button) this.findViewById (R.id.loginbtn); 
		Button callbtn = (Button) this.findViewById (R.id.callbtn);
		Button loaddefaultbtn = (Button) this.findViewById (R.id.loaddefaultbtn);
		Button searchbtn = (Button) this.findViewById (R.id.searchbtn);
		// The stored number picks the data file, e.g. fileno 125 gives
		// Download/mlguser/mlgjason125.txt.
		ReadFileno();
		jsonfilename = getSDPath()+"/mlguser/mlgjason" + String.valueOf(g_fileno) +".txt";
		// The mlguser folder has to exist before the default file is created inside it, otherwise
		// createNewFile throws.
		if(!fileIsExists(jsonfile)){ 
			File file =new File(jsonfile); 
			if  (!file .exists()  && !file .isDirectory())      
			{       
			    file .mkdirs();    
			}    
		}
		// A missing file is seeded with one user, phone 10000 named test.
		if(!fileIsExists(jsonfilename)){
			writeJSONObjectToSdCard(createJSONObject());
		}
			
		// parseJson fills the lists and builds adapter_name, which the register button uses;
		// getcurrentjson then finds the saved currentNo and also resets mCount from the file.
		String jsonstr = readJson(jsonfilename); 
		parseJson(jsonstr);
		int index = getcurrentjson(jsonstr,currentNo);
		if(index!=-1)
		{
			updateEdits(index);
			g_currentcount = index;
		}
		//register
		registerbtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Phone and name are required, and a blank one leaves the lists and file
				// untouched; the list stores the untrimmed phone text, while currentNo and the
				// folder use the trimmed text.
				String tmp=phone.getText().toString().trim();
				if(tmp.equals("")){
					return;
				}
				if(uname.getText().toString().equals("")){
					return;
				}
				//add new iterm
				phone_list.add(phone.getText().toString());
				// The adapter wraps name_list itself, so the views rebind later, after the name on
				// the next line has been added.
				adapter_name.notifyDataSetChanged();
 				name_list.add(uname.getText().toString());
 				address_list.add(address.getText().toString());
 				date_list.add(date.getText().toString());
 				detail_list.add(detail.getText().toString());
 				// mCount goes up only after all five lists hold the new entry, and
 				// updateEdits(mCount-1) selects it; e.g. with 3 users the new one lands at index 3
 				// and mCount becomes 4.
 				mCount++;
 				updateEdits(mCount-1);
 				
				//save config
				SaveConfigure();
				// After the whole file is rewritten from the lists, this phone becomes currentNo
				// and its folder Download/<phone> is created.
				currentNo =phone.getText().toString().trim();
				SaveNoConfig();
				String path = getSDPath() + "/" + tmp;
				File dir = new File(path);
				if (!dir.exists()){
					dir .mkdirs();  
				}
			}
		});
		
		delbtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ShowDelUserHintDialog();
			}
		});
		
		loaddefaultbtn.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				loaddefaultdlg();
			}
		});
		
		//phone call
		callbtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// ACTION_CALL dials at once instead of opening the dialer, and Android needs the
				// CALL_PHONE permission for it.
				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone.getText().toString()));
				startActivity(intent);
			}
		});
		// search the saved users by phone number
		searchbtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Searches the file on disk by the exact untrimmed text and uses the index found
				// there to select the same position in the lists; getcurrentjson also reloads
				// mCount from the file.
				String phonestr = phone.getText().toString();
				String jsonobj = readJson(jsonfilename);
				int index = getcurrentjson(jsonobj,phonestr);
				if(index==-1){
					Toast toast=Toast.makeText(getApplicationContext(),"No user!", Toast.LENGTH_LONG);  
					toast.setGravity(Gravity.CENTER, 0, 0);  
					toast.show();
				}else{
					updateEdits(index);
					g_currentcount = index;
				}
				
			}
		});
		//login
		loginbtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Stores the number, makes its folder and re-reads the network settings, so Video
				// gets the current IP and video type; the port is fixed at 40003.
				currentNo =phone.getText().toString().trim();
				SaveNoConfig();
				String path = getSDPath() + "/" + phone.getText().toString().trim();
				File dir = new File(path);
				if (!dir.exists()){
					dir .mkdirs();  
				}
				ReadNetConfig();
				
				Intent intent=new Intent();
				intent.setClass(Register.this, Video.class);	
				Bundle bundle=new Bundle();
				bundle.putInt("type", 1);
				bundle.putString("IP", currentip);
				bundle.putString("PORT", "40003");
				bundle.putInt("CHANNELS", currenvideo);
				bundle.putString("CHANNEL", currentNo);
				bundle.putInt("width", screen_width);
				bundle.putInt("high", screen_height);
				intent.putExtras(bundle);
				startActivity(intent);				
				// finish removes this screen from the back stack once Video is started.
				finish();
			}
		});
		
		// spinner selection fills the edit fields
		mSpinner1.setOnItemSelectedListener(new Spinner.OnItemSelectedListener(){
			public void onItemSelected(AdapterView<?> adapterView, View view,  
					int position, long id) {  
				// Spinner positions equal list indexes because the adapter wraps name_list.
				g_currentcount = position;
				fillEdits(position);
			}
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}    
		});  
	}
	
	/**
	 * Picks a new data file number as minute*60+second, so from 0 to 3599; e.g. 12:05:30 gives
	 * 330. The number is saved so later starts use the same file, which is created with the
	 * default user if absent and then parsed into the lists.
	 */
	public void SAMSUMG() {
		Calendar c = Calendar.getInstance();	//获得java.util.Calendar 对象
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int date = c.get(Calendar.DAY_OF_MONTH);
		int hour = c.get(Calendar.HOUR_OF_DAY);
		g_fileno = (c.get(Calendar.MINUTE)*60+(c.get(Calendar.SECOND)));
		SaveFileno();
		jsonfilename = getSDPath()+"/mlguser/mlgjason" + String.valueOf(g_fileno) +".txt";
		if(!fileIsExists(jsonfilename)){
		writeJSONObjectToSdCard(createJSONObject());
		}
		String jsonstr = readJson(jsonfilename); 
		parseJson(jsonstr);
	}
	/**
	 * True only when the path exists; a check that throws is logged and treated as absent.
	 */
	public boolean fileIsExists(String strFile)  
	{  
	    try  
	    {  
	        File f=new File(strFile);  
	        if(!f.exists())  
	        {  
	        	Log.i("iMVR", "No");
	            return false;  
	        }else{
	            Log.i("iMVR", "yes!");  
	        }
	         

	    }  
	    catch (Exception e)  
	    {  
	    	Log.i("iMVR", "error!");
	        return false;  
	    }  

	    return true;  
	} 
	
	/**
	 * Returns the index of the first user whose phone equals pho exactly, or -1 when none matches
	 * or the JSON cannot be read; mCount is set from count before the scan, even when nothing
	 * matches.
	 */
	private int getcurrentjson(String json,String pho){
		String id = "000";
		try {
			JSONObject jObject= new JSONObject(json);  
			mCount = jObject.getInt("count");
			Log.e("iMVR","count:"+mCount);
			JSONArray jsonArray = new JSONObject(json).getJSONArray("User"); 
			int length = jsonArray.length();
			for (int i = 0; i < length; i++) {  
				JSONObject jsonobj = jsonArray.getJSONObject(i);
				id = jsonobj.getString("phone");
				if(id.equals(pho)){
					return i;
				}
			}		
		} catch (JSONException e) {  
			System.out.println("Jsons parse error !");  
			e.printStackTrace();
		}  
		return -1;
	}
	/**
	 * On Yes the current data file is deleted and the app goes to FacedetectActivity; the next
	 * time this screen opens, onCreate finds the file missing and writes the one-user default
	 * again.
	 */
	private void loaddefaultdlg() { 
		AlertDialog.Builder builder = new Builder(this); 
		builder.setIcon(R.drawable.icon); 
		builder.setTitle(""); 
		builder.setMessage("loaddefault?"); 
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() { 
		public void onClick(DialogInterface dialog, int which) { 
		File file = new File(jsonfilename);
		deleteFile(file);
		Intent yes = new Intent();
		yes.setClass(Register.this, FacedetectActivity.class);  
		startActivity(yes);
		finish();
		}
		});
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) { 
		} 
		}); 
		AlertDialog ad=builder.create(); 
		ad.show();
	}

	/**
	 * Back and Home both open FacedetectActivity and close this screen; any other key gets the
	 * default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event){
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			Intent intent=new Intent();
			intent.setClass(Register.this, FacedetectActivity.class);  
			startActivity(intent);
			finish();
			return true;
		}else {
			return super.onKeyDown(keyCode, event);
		}
	
	}
	
	/**
	 * Returns the external storage root plus /Download; the mlguser data folder and each user's
	 * folder sit under it.
	 */
	public String getSDPath(){ 
	       File sdDir = Environment.getExternalStorageDirectory(); // kept when not mounted: file calls there fail instead of a crash here
	       boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);//判断sd卡是否存在 
	       if(sdCardExist)   
	       {                               
	           sdDir = Environment.getExternalStorageDirectory();//获取根目录 
	       } 
	       return sdDir.toString()+"/Download"; 
	    } 
	/**
	 * commit writes synchronously; these preference helpers return true in every case.
	 */
	private boolean SaveFileno() 
	{
		SharedPreferences.Editor editor = getSharedPreferences("mlgfileno", MODE_PRIVATE).edit();                                                     //存入数据
        editor.putInt("fileno",g_fileno);
        editor.commit(); 
        return true;
	}
	private boolean ReadFileno() 
    {
    	SharedPreferences settings = getSharedPreferences("mlgfileno", MODE_PRIVATE);
    	//取出数据
    	g_fileno = settings.getInt("fileno", 0);  	
    	return true;
    }
    /**
     * With nothing stored, the default user 10000 is selected.
     */
    private boolean ReadNoConfig() 
    {
    	SharedPreferences settings = getSharedPreferences("mlgid", MODE_PRIVATE);
    	//取出数据
    	 currentNo = settings.getString("No", "10000");   	
    	return true;
    }

    private boolean SaveNoConfig() 
    {//存入数据
    	SharedPreferences.Editor editor = getSharedPreferences("mlgid", MODE_PRIVATE).edit();                                                     
        editor.putString("No", currentNo);
        editor.commit(); 
        return true;
    }	
    /**
     * formattype defaults to 1 and the other ints to 0.
     */
    private boolean ReadNetConfig() 
    {
    	SharedPreferences settings = getSharedPreferences("MLGwifi0", MODE_PRIVATE);
    	//取出数据
    	currentip = settings.getString("netip", "192.168.1.1"); 
    	currenvideo = settings.getInt("videotype", 0);
    	currentvideoformat = settings.getInt("formattype", 1);
		currentlanguage = settings.getInt("languagetype", 0);
		currentresolution = settings.getInt("resolution", 0);
		currentworkmode = settings.getInt("workmode", 0);
    	return true;
    }
    /**
     * Replaces jsonfilename with all mCount users; with mCount 0, getJSONObject gives null, so the
     * write ends in its catch and shows the write-error toast.
     */
    private boolean SaveConfigure() 
    {    	
    	//存入数据
        writeJSONObjectToSdCard(getJSONObject(mCount));
        return true;
    }

	/**
	 * Selects pos when it is in range, otherwise the last user, otherwise clears the fields; e.g.
	 * mCount 3 and pos 3, after the last item is deleted, selects index 2.
	 */
	private void updateEdits(int pos)
	{
		if (pos < mCount)
		{
			mSpinner1.setSelection(pos);
			fillEdits(pos);
		}
		else if (mCount > 0)
		{
			mSpinner1.setSelection(mCount - 1);
			fillEdits(mCount - 1);
		}
		else
		{
			mCount = 0;
			fillEdits(-1);
		}
	}
	
	/**
	 * pos -1 blanks all five fields; any other pos must be a valid index in all five lists.
	 */
	private void fillEdits(int pos)
	{
		if (pos >= 0) {
			phone.setText(phone_list.get(pos));
			uname.setText(name_list.get(pos));
			address.setText(address_list.get(pos));
			date.setText(date_list.get(pos));
			detail.setText(detail_list.get(pos));
		} else {
			phone.setText("");
			uname.setText("");
			address.setText("");
			date.setText("");
			detail.setText("");
		}
	}
	
	/**
	 * Appends every User entry to the five lists without clearing them, sets mCount from count and
	 * attaches a new spinner adapter over name_list; a missing key in any entry stops the loop
	 * with the earlier entries already added.
	 */
	private void parseJson(String jsonString){
		String id = "000";
		try {
			JSONObject jObject= new JSONObject(jsonString);  
			mCount = jObject.getInt("count");
			Log.e("iMVR","count:"+mCount);
			JSONArray jsonArray = new JSONObject(jsonString).getJSONArray("User"); 
			int length = jsonArray.length();
			for (int i = 0; i < length; i++) {  
				JSONObject jsonobj = jsonArray.getJSONObject(i);
				id = jsonobj.getString("phone");
				String name_temp = jsonobj.getString("name");
				String address_temp = jsonobj.getString("address");
				String date_temp= jsonobj.getString("date");
				String detail_temp = jsonobj.getString("detail");

				phone_list.add(id);
				name_list.add(name_temp); //取name存入主机列表
				address_list.add(address_temp);
				date_list.add(date_temp);
				detail_list.add(detail_temp);

			}		
			// 生成主机自适应数组adapter_name
			adapter_name = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, name_list); 
			adapter_name.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			// 关联主机下拉框mSpinner1和主机自适应数组adapter_name  
			mSpinner1.setAdapter(adapter_name);
		} catch (JSONException e) {  
			System.out.println("Jsons parse error !");  
			e.printStackTrace();
			// A new data file is made once; if it cannot be written or read either, parsing it
			// fails again and the list stays empty.
			if (!regenerated) {
				regenerated = true;
				SAMSUMG();
			}
		}  
	}
	/**
	 * Joins the file's lines with no separator, which suits the single-line JSON written here; a
	 * file that cannot be read gives whatever was read before the error.
	 */
	public String readJson(String filePath) {  
		File json = new File(filePath);  
		BufferedReader reader = null;  
		StringBuffer sbf = new StringBuffer();  
		try {  
			reader = new BufferedReader(new InputStreamReader(  
					new FileInputStream(json),"UTF-8"));   
			String tempStr;  
			while ((tempStr = reader.readLine()) != null) {  
				sbf.append(tempStr);  
			}  
			reader.close();  
		} catch (FileNotFoundException e) {  
			e.printStackTrace();  
		} catch (IOException e) {  
			e.printStackTrace();  
		} finally {  
			if (reader != null) {  
				try {  
					reader.close();  
				} catch (IOException e1) {  
					e1.printStackTrace();
				}  
			}  
		}  
		return sbf.toString();  
	}  

	/**
	 * Replaces the file with content followed by a line break.
	 */
	public void writeFile(String filePath,String content) throws IOException {  
		FileWriter fw = new FileWriter(filePath);      
		PrintWriter out = new PrintWriter(fw);      
		out.write(content);      
		out.println();      
		fw.close();      
		out.close();      
	} 
	// 将用户列表生成JSON数据
	private JSONObject getJSONObject(int mCount)
	{    
		Log.e("iMVR","count:"+mCount);
		// Builds {count, User:[...]} from the first mCount entries of each list; a count below 1
		// gives null instead of an empty object.
		if(mCount<1) return null;
		JSONObject object = new JSONObject();
		try
		{
			JSONArray array = new JSONArray();
			for (int i = 0; i < mCount; i++)
			{
				JSONObject item = new JSONObject();
				item.put("phone",phone_list.get(i));
				item.put("name", name_list.get(i));
				item.put("address", address_list.get(i));
				item.put("date", date_list.get(i));
				item.put("detail", detail_list.get(i));
				array.put(item);
			}
			object.put("count", mCount);
			object.put("User",array);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return object;
	}

	private JSONObject createJSONObject()
	{    
		// The default file body, count 1 and a single user with phone 10000 and name test, which
		// is the number delete refuses to remove.
		JSONObject object = new JSONObject();
		try
		{
			JSONArray array = new JSONArray();
			{
				JSONObject item = new JSONObject();
				item.put("phone","10000");
				item.put("name", "test");
				item.put("address", "");
				item.put("date", "");
				item.put("detail", "");
				array.put(item);
			}
			object.put("count", 1);
			object.put("User",array);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return object;
	}
	//将JSON数据写到SDCard上去
	public void writeJSONObjectToSdCard(JSONObject jsonObject)
	{
		// Writes to the current jsonfilename rather than a path argument, replacing its contents;
		// any failure, a null object included, is logged and shown as a toast.
		File file = new File(jsonfilename);
		OutputStreamWriter writer = null;
		try
		{
			if (!file.exists())
			{
				file.createNewFile();
			}
			writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
			BufferedWriter bw = new BufferedWriter(writer);
			bw.write(jsonObject.toString());
			bw.close();
		}
		catch (Exception e)
		{
			System.out.println("write error!");
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "write error!", Toast.LENGTH_LONG).show();
			try {
				if (writer != null) writer.close();
			} catch (IOException e1) {
			}
		}
	}
	private void ShowDelUserHintDialog() {   
		AlertDialog.Builder builder = new Builder(this); 
		builder.setIcon(R.drawable.icon); 
		builder.setTitle(""); 
		builder.setMessage("Delete User?"); 
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) { 
			// The number comes from the phone field, not from the spinner; 10000 and blank are
			// refused, and currentNo is saved even when the removal below is skipped.
			currentNo =phone.getText().toString().trim();
			if(currentNo.equals("10000")||currentNo.equals("")){
				Toast toast=Toast.makeText(getApplicationContext(),"delete user invalid!", Toast.LENGTH_LONG);  
				toast.setGravity(Gravity.CENTER, 0, 0);  
				toast.show();
				return;
			}
			SaveNoConfig();
			String path = getSDPath() + "/" + phone.getText().toString().trim();
			File dir = new File(path);

			// The user's folder Download/<phone> must exist; when it does not, the lists are left
			// alone and no user is shown.
			if(deleteFile(dir))
			{
				Toast toast=Toast.makeText(getApplicationContext(),"delete user successful", Toast.LENGTH_LONG);  
				toast.setGravity(Gravity.CENTER, 0, 0);  
				toast.show();
				String peer =currentNo;
				// Finds the first entry whose trimmed phone equals the number; if none is found,
				// the folder is gone but the lists and the file stay as they were.
				int i=0; //循环变量
				for (i=0;i<phone_list.size();i++)//查找本地已经存在的主机
				{
				  if (peer.equals(phone_list.get(i).trim()))
				    break; //退出
				}
				if (i>=phone_list.size())  //找过所有主机后未发现已存在主机
				{
					return;
				} 
				//依据position将主机列表中该项进行删除
				int position = i;
				// All five lists drop the same index to stay parallel; updateEdits then shows the
				// user now at that position, or the new last one, before the file is rewritten.
				phone_list.remove(position);
				name_list.remove(position);
				adapter_name.notifyDataSetChanged(); 
				address_list.remove(position);
				date_list.remove(position);
				detail_list.remove(position);
				mCount--;

				updateEdits(position);
				//save config
				SaveConfigure();
			}
			else
			{
				Toast toast=Toast.makeText(getApplicationContext(),"no user" , Toast.LENGTH_LONG);  
				toast.setGravity(Gravity.CENTER, 0, 0);  
				toast.show();
			}

		} 
		});
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) { 

			} 
		});
		AlertDialog ad=builder.create(); 
		ad.show(); 

	}
	/**
	 * Deletes a file, or a folder after recursing into its contents, and returns true whenever the
	 * path existed, whatever the individual delete calls returned.
	 */
	public boolean deleteFile(File Directory)
	{
		if (Directory.exists())
		{
			if (Directory.isFile()){
				Directory.delete();
			}else if (Directory.isDirectory()) {
				File[] files = Directory.listFiles();   
				for(int i=0; i < files.length; i++)    
				{    
					deleteFile(files[i]);    
				}  
			}
			Directory.delete(); 
			return true;
		}
		return false;
	}
}
