/*
 * Shows a face photo whose path arrives in the "file1" intent extra, and measures pigment,
 * moisture, sebum or elasticity on it through faceCV. Each button starts a sweep. A displayX2 step
 * runs the row-limited faceCV call for the current row count, loads the matching tmpbmp image into
 * the first view, and posts a message. The handler widens the count by strideh and runs the next
 * step. At HEIGHT the last image moves to the second view, the photo returns to the first, and
 * displayX turns a pixel count into a percentage of WIDTH×HEIGHT. convertToBitmap sets WIDTH,
 * HEIGHT and strideh, so it must run before a sweep starts.
 */
package com.melmelio.mlg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;

public class Analysis extends Activity{
	private Button analysispigmentbtn;
	private Button analysiswaterbtn;
	private Button analysisoilbtn;
	private Button tanxinbtn;
	private TextView tanxinview;
	private TextView pigmentview;
	private TextView oilview;
	private TextView waterview;
	private TextView resultview;

	/**
	 * Scratch value used only to swap the screen sides in onCreate.
	 */
	int tmpsize=0;
	private String sname1 = "";
	/**
	 * This field initializer runs during construction, before onCreate, and calls getSDPath.
	 */
	private String PATH = getSDPath();
	int WIDTH = 1280;
	int HEIGHT = 720;
	private Bitmap bmp;
	/**
	 * Default id used when the "No" preference is missing; after trimming it becomes tmpNo, which
	 * is passed to every faceCV call.
	 */
	String currentNo = "10000";
	String tmpNo;
	public int count=0;
	/**
	 * Thresholds handed to faceCV; onCreate lowers the moisture, sebum and pigment ones when the
	 * "addp" extra is 1, while the elasticity ones stay fixed.
	 */
	private int waterp_min=133;
	private int waterp_max=147;
	private int oilp =180;
	private int pigmentp=150;
	private int tanxin_min = 100;
	private int tanxin_max = 126;
	private int tanxin_max2 = 160;
	/**
	 * Read in ReadNetConfig; 0 to 4 select English, Portuguese, Chinese, Japanese and Korean
	 * texts, and any other value selects French.
	 */
	int currentlanguage = 0;
	int currentresolution = 0;
	int currentvideoformat = 0;
	int currentworkmode = 0;
	int bmpw = 0;
	int bmph = 0;
	private int addp=0;
	/**
	 * Target width for every bitmap shown here, chosen together with the layout; the target height
	 * is always screen_height.
	 */
	private int g_width=0;
	/**
	 * Rows added per sweep step; convertToBitmap recomputes it from the height of each image it
	 * reads.
	 */
	int strideh = 80;

	int screen_width;
	int screen_height;
	public ImageView mypicView1;
    public ImageView mypicView2;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏
		getWindow().setFlags(
		WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
		WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		screen_width = dm.widthPixels;
		screen_height = dm.heightPixels;
		// Swaps the sides so screen_width is the longer one, since the landscape request may not
		// yet apply when metrics are read; e.g. 720×1280 becomes 1280×720.
		if(screen_width<screen_height)
		{
			tmpsize = screen_width;
			screen_width = screen_height;
			screen_height = tmpsize;
		}
		// Needs the "file1" and "addp" extras; getExtras returns null when the starting intent
		// carries no extras at all.
		Bundle extras = getIntent().getExtras();
		sname1 = extras.getString("file1");
		addp = extras.getInt("addp");
		Log.e("iMVR","sname111111:"+sname1+"addp:"+addp);
		if(addp==1)
		{
			waterp_min=131;
			waterp_max=148;
			oilp =176;
			pigmentp=144;
		}
		// The layout and target image width are picked by the longer screen side; e.g. 1280 falls
		// in the 1025–1500 band, giving the analysis layout and an 880-pixel width.
		if(screen_width>=800&&screen_width<=854)//800-854
		{
            setContentView(R.layout.analysis800);
			g_width = 500;
		}else if(screen_width>854&&screen_width<=1024)
		{
			setContentView(R.layout.analysis1024);
			g_width = 700;	
		}else if(screen_width>1024&&screen_width<=1500)
		{
			setContentView(R.layout.analysis);	
			g_width = 880;
		}else if(screen_width>1024&&screen_width<=1800)
		{
			setContentView(R.layout.analysis1600);	
			g_width = 980;
		}else if(screen_width>1800&&screen_width<=1920)
		{
			setContentView(R.layout.analysis19201080);	
			g_width = dp2px(getApplicationContext(),440);
		}else if(screen_width>1920&&screen_width<2500)
		{
			setContentView(R.layout.analysis2048);
			g_width = 1440;
		}else if(screen_width>=2500)
		{
			setContentView(R.layout.analysis2560);	
			g_width = 1800;
		}
		pigmentview = (TextView) findViewById(R.id.analysis_color);
		oilview = (TextView) findViewById(R.id.analysis_oil);
		waterview = (TextView) findViewById(R.id.analysis_water);
		tanxinview = (TextView) findViewById(R.id.analysis_tanxin);
		resultview= (TextView) findViewById(R.id.analysis_result);
		// Preferences are read before tmpNo is derived and before the labels are chosen by
		// language, both of which depend on them.
		ReadNoConfig();
		ReadNetConfig();
		tmpNo = currentNo.trim();
		analysispigmentbtn = (Button) findViewById(R.id.pigment_btn);
		analysiswaterbtn = (Button) findViewById(R.id.water_btn);
		analysisoilbtn = (Button) findViewById(R.id.analysis_btn);
		tanxinbtn = (Button) findViewById(R.id.elasticity_btn);
		mypicView1 = (ImageView)findViewById(R.id.mypicture1);
        mypicView2 = (ImageView)findViewById(R.id.mypicture2);

		// This first decode sets WIDTH, HEIGHT and strideh from the photo; bmp is kept so each
		// finished sweep can restore the first view.
		bmp = convertToBitmap(sname1, g_width, screen_height);
        mypicView1.setImageBitmap(bmp);
		mypicView2.setImageBitmap(bmp);
		// Load runs once here, before any detect call that a button can trigger.
		faceCV.Load();
		if(currentlanguage==0)//英文
		{
			analysispigmentbtn.setText("Pigment");
			analysiswaterbtn.setText("Moisture");
			analysisoilbtn.setText("Sebum");//SEBUM
			tanxinbtn.setText("elasticity");
			resultview.setText("Test:Recommended");
		}else
		if(currentlanguage==1)//葡萄牙
		{
			analysispigmentbtn.setText("pigmento");
			analysiswaterbtn.setText("hidratação");
			analysisoilbtn.setText("OLEOSIDADE");//SEBUM
			tanxinbtn.setText("elasticidade");
			resultview.setText(" teste: recomendado");
		}else
		if(currentlanguage==2)//中文
		{
			analysispigmentbtn.setText("色素");
			analysiswaterbtn.setText("水份");
			analysisoilbtn.setText("油份");//SEBUM
			tanxinbtn.setText("弹性");
			resultview.setText(" 测试数值:推荐数值");
		}else
		if(currentlanguage==3)//日文
		{
			analysispigmentbtn.setText("色素");
			analysiswaterbtn.setText("水の分");
			analysisoilbtn.setText("油分");//SEBUM
			tanxinbtn.setText("弾性");
			resultview.setText("テスト値：お勧め数値");
		}else
		if(currentlanguage==4)//韩文
		{
			analysispigmentbtn.setText("색상");
			analysiswaterbtn.setText("수분");
			analysisoilbtn.setText("유분");//SEBUM
			tanxinbtn.setText("탄성");
			resultview.setText("측정결과:추천 데이터");
		}else//法语
		{
			analysispigmentbtn.setText("Pigment");
			analysiswaterbtn.setText("De l'eau");
			analysisoilbtn.setText("Huile");
			tanxinbtn.setText("élasticité");
			resultview.setText(" Valeur d 'essai: valeur recommandée");
		}
		
		// Deleting tmpbmp with its contents and recreating it leaves an empty folder, so no image
		// from an earlier session is read by a sweep.
		String tempfolder = getSDPath() + "/tmpbmp";
		File file1 = new File(tempfolder);
		if (!file1.exists()) {
			file1.mkdirs();
		} else {
			deleteFile(file1);
			file1.mkdirs();
			Log.e("iMVR", "2...delete all");
		}

        tanxinbtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dropping the queued steps and resetting count starts a fresh sweep at the first
                // band, even if an earlier sweep is still running.
                handler.removeCallbacksAndMessages(null);
                count = 0;
                count += strideh;
                displaytanxin2(count);
                pigmentview.setTextColor(Color.WHITE);
                oilview.setTextColor(Color.WHITE);
                waterview.setTextColor(Color.WHITE);
                tanxinview.setTextColor(Color.RED);
            }
        });
		
		analysispigmentbtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same reset as the elasticity button: drop pending steps, start at the first
				// band, and show the pigment line in red with the others white.
				handler.removeCallbacksAndMessages(null);
				count = 0;
				count += strideh;
				displaypigment2(count);
				pigmentview.setTextColor(Color.RED);
				oilview.setTextColor(Color.WHITE);
				waterview.setTextColor(Color.WHITE);
				tanxinview.setTextColor(Color.WHITE);
			}
		});
		analysiswaterbtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				handler.removeCallbacksAndMessages(null);
				count = 0;
				count += strideh;
				displaywater2(count);
				waterview.setTextColor(Color.RED);
				pigmentview.setTextColor(Color.WHITE);
				oilview.setTextColor(Color.WHITE);
				tanxinview.setTextColor(Color.WHITE);
			}
		});
		analysisoilbtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				handler.removeCallbacksAndMessages(null);
				count = 0;
				count += strideh;
				displayoil2(count);
				oilview.setTextColor(Color.RED);
				pigmentview.setTextColor(Color.WHITE);
				waterview.setTextColor(Color.WHITE);
				tanxinview.setTextColor(Color.WHITE);
			}
		});
	}

	/**
	 * Adds 0.5 before truncating to round to the nearest pixel; e.g. 440 dp at density 2.0 gives
	 * 880.5, which becomes 880.
	 */
	private int dp2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
		/**
		 * One elasticity step. pp is the number of rows covered so far. Below HEIGHT it posts
		 * message 4 for the next band; at HEIGHT it shows the final image in the second view,
		 * restores the photo and computes the result.
		 */
		public void displaytanxin2(int pp) {
		Log.e("iMVR", "file:" + getRealName(sname1));
		
			faceCV.detecttanxin2(WIDTH, pp, tanxin_min, tanxin_max, tanxin_max2, tmpNo,
					getRealName(sname1), PATH);
			Log.e("iMVR", "displaytanxin2 sname1:" + sname1);
		
		String str = getSDPath() + "/tmpbmp/tmptanxin" + pp+".bmp";
		// convertToBitmap also resets WIDTH, HEIGHT and strideh from this file's size, so those
		// values always follow the latest image loaded.
		Bitmap bmp2 = convertToBitmap(str, g_width, screen_height);
		mypicView1.setImageBitmap(bmp2);
		if(pp < HEIGHT){
			Message msg = new Message();
			msg.what = 4;
			handler .sendMessage(msg);
		}else{
			mypicView2.setImageBitmap(bmp2);
			mypicView1.setImageBitmap(bmp);
			displaytanxin();
		}
	}
		public void displaytanxin() {
			Log.e("iMVR", "file:" + getRealName(sname1));
			int bb = faceCV.detecttanxin(WIDTH, HEIGHT, tanxin_min, tanxin_max, tanxin_max2, tmpNo, getRealName(sname1), PATH);
				Log.e("iMVR", "displaytanxin sname1:" + sname1);
				// Integer percentage of all pixels, truncated; e.g. 460800 counted in 1280×720
				// (921600 pixels) gives 50.
				String sb = Integer.toString(bb * 100 / (WIDTH * HEIGHT));
				if(currentlanguage==0)
				{
					tanxinview.setText("elasticity:  " + sb + "%    (50-70)%");	
				}else
				if(currentlanguage==1){
					tanxinview.setText(" Elasticidade:"+sb + "%    (50-70)%");
				}else
				if(currentlanguage==2){
					tanxinview.setText("弹性:  " + sb + "%    (50-70)%");
				}else
				if(currentlanguage==3){
					tanxinview.setText("弾性:  " + sb + "%    (50-70)%");
				}else
				if(currentlanguage==4){
					tanxinview.setText("탄성:  " + sb + "%    (50-70)%");
				}else//法语
				{
					tanxinview.setText("élasticité:  " + sb + "%    (50-70)%");
				}
	}
	
	
		 /**
		  * Reads the last six bytes. When the first four equal 17, 18, 19 and 20, byte 4 is the
		  * oil value and byte 5 the water value; otherwise both are 0. A file shorter than six
		  * bytes or any I/O failure also yields 0. Bytes are signed, so stored values above 127
		  * come back negative. A flag of 0 returns oil and any other flag returns water.
		  */
		 public static int readFileByRandomAccess(String fileName,int flag) {
		        RandomAccessFile randomFile = null;
		        int oil = 0;
		        int water = 0;
		        byte[] bytes = new byte[6];
		        try {
		        	Log.e("iMVR", "readFileByRandomAccess: fileName:" + fileName);
		            randomFile = new RandomAccessFile(fileName, "r");
		            // 文件长度，字节数  
		            long fileLength = randomFile.length();
		              
		            randomFile.seek(fileLength-bytes.length);
		            randomFile.read(bytes);
		            Log.e("iMVR","bytes[0]:"+bytes[0]+"bytes[1]:"+bytes[1]+"bytes[2]:"+bytes[2]+"bytes[3]:"+bytes[3]);
		            if(bytes[0]==17&&bytes[1]==18&&bytes[2]==19&&bytes[3]==20)
		            {
		            	oil=bytes[4];
		            	water=bytes[5];
		            	Log.e("iMVR", "readFileByRandomAccess: oil:" + oil+"water:"+water);
		            }else
		            {
		            	oil=0;
		            	water=0;
		            }
		        } catch (IOException e) {
		            e.printStackTrace();
		        } finally {
		            if (randomFile != null) {
		                try {
		                    randomFile.close();
		                } catch (IOException e1) {
		                }
		            }
		        }
		        if(flag==0 )
		        {
		        	return oil;
		        }else
		        	return water;
		    }
	public void displayoil() {
		// A nonzero stored value is shown as it is; only 0, from a missing marker or a stored
		// zero, falls back to counting pixels through faceCV.
		int aa = readFileByRandomAccess(sname1, 0);
	        if (aa == 0) {
			int bb = faceCV.detectoil(WIDTH, HEIGHT, oilp, tmpNo, getRealName(sname1), PATH);
				Log.e("iMVR", "displayoil sname1:" + sname1);
			aa=bb * 100 / (WIDTH * HEIGHT); 
		}
				String sb = Integer.toString(aa);
				if(currentlanguage==0){
					oilview.setText("Sebum:  " + sb + "%    (7-9)%");
				}else if(currentlanguage==1){
					oilview.setText("Oleosidade: " + sb + "%    (7-9)%");
				}
				else if(currentlanguage==2){
					oilview.setText("油份:  " + sb + "%    (7-9)%");
				}else if(currentlanguage==3){
					oilview.setText("油分:  " + sb + "%    (7-9)%");
				}else if(currentlanguage==4){
					oilview.setText("유분:  " + sb + "%    (7-9)%");
				}else{
					oilview.setText("Huile:  " + sb + "%    (7-9)%");
				}
	}

		public void displaywater() {
        Log.e("iMVR", "file:" + sname1);
	        // Same rule as sebum, reading the water byte with flag 1; a zero falls back to the
	        // faceCV count with both moisture thresholds.
	        int aa = readFileByRandomAccess(sname1, 1);
	        if (aa == 0) {
			int bb = faceCV.detectwater(WIDTH, HEIGHT, waterp_min, waterp_max, tmpNo, getRealName(sname1), PATH);
				Log.e("iMVR", "displaywater sname1:" + sname1);
			aa=bb * 100 / (WIDTH * HEIGHT); 
		}
			String sb = Integer.toString(aa);
				String sb1 = "%    (10-15)%";
				sb = sb + sb1;
			if(currentlanguage==0){
				waterview.setText("Moisture:  " + sb);
			}else if(currentlanguage==1){
				waterview.setText("Hidratação:  " + sb);
			}else if(currentlanguage==2){
				waterview.setText("水份:  " + sb);
			}else if(currentlanguage==3){
				waterview.setText("水の分:  " + sb);
			}else if(currentlanguage==4){
				waterview.setText("수분:  " + sb);
			}else{
				waterview.setText("De l'eau:  " + sb);
			}
	}

	public void displaypigment() {
		Log.e("iMVR", "file:" + getRealName(sname1));
		int bb = faceCV.detectpigment(WIDTH, HEIGHT, pigmentp, tmpNo, getRealName(sname1), PATH);
			Log.e("iMVR", "displaypigment sname1:" + sname1);
		// Small counts are scaled up instead of showing 0; e.g. bb 500 of 921600 gives 0 at ×100,
		// 0 at ×1000 and 5 at ×10000.
		int cc=bb*100/(WIDTH*HEIGHT);
		if(cc<1)//<1处理
		{
			cc=bb*1000/(WIDTH*HEIGHT);
			if(cc<1)
				cc=bb*10000/(WIDTH*HEIGHT);
		}
			String sb = Integer.toString(cc);
			String sb1 = "%    (20-30)%";
			sb = sb + sb1;
			pigmentview.setText("Pigment: " + sb);
			if(currentlanguage==0){
				pigmentview.setText("Pigment: " + sb);
			}else if(currentlanguage==1){
				pigmentview.setText("Pigmentação: " + sb);
			}else if(currentlanguage==2){
				pigmentview.setText("色素: " + sb);
			}else if(currentlanguage==3){
				pigmentview.setText("色素: " + sb);
			}else if(currentlanguage==4){
				pigmentview.setText("색상: " + sb);
			}
		
	}
		/**
		 * Created on the activity's thread, so each sweep step runs as its own message and the
		 * views can redraw between steps. What value 1 is sebum, 2 moisture, 3 pigment and 4
		 * elasticity.
		 */
		private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
                // Clamping makes the last band end exactly at HEIGHT even when HEIGHT is not a
                // multiple of strideh; e.g. HEIGHT 721 with stride 91 goes 637, then 721 instead
                // of 728.
                count = Math.min(count + strideh, HEIGHT);
                if (count <= HEIGHT) {
                    displayoil2(count);
                }
                break;
            case 2:
                count = Math.min(count + strideh, HEIGHT);
                if (count <= HEIGHT) {
                    displaywater2(count);
                }
                break;
            case 3:
                count = Math.min(count + strideh, HEIGHT);
                if (count <= HEIGHT) {
                    displaypigment2(count);
                }
                break;
            case 4:
                count = Math.min(count + strideh, HEIGHT);
                if (count <= HEIGHT) {
                    displaytanxin2(count);
                }
                break;
            default:
                break;
        }
    }
};
	/**
	 * Sebum step with the same flow as the elasticity one: load tmpoil<pp>.bmp, post message 1
	 * below HEIGHT, and finish with displayoil at HEIGHT.
	 */
	public void displayoil2(int pp) {
		Log.e("iMVR", "file:" + getRealName(sname1));
		faceCV.detectoil2(WIDTH, pp, oilp, tmpNo, getRealName(sname1), PATH);
			Log.e("iMVR", "displayoil2 sname1:" + sname1);
		String str = getSDPath() + "/tmpbmp/tmpoil" + pp+".bmp";
		Log.e("iMVR", str);
		Bitmap bmp2 = convertToBitmap(str, g_width, screen_height);
		mypicView1.setImageBitmap(bmp2);
		if(pp < HEIGHT){
			Message msg = new Message();
			msg.what = 1;
			handler .sendMessage(msg);
		}else{
			mypicView2.setImageBitmap(bmp2);
			mypicView1.setImageBitmap(bmp);
			displayoil();
		}
	}
  /**
   * Moisture step: load tmpwater<pp>.bmp, post message 2 below HEIGHT, and finish with
   * displaywater at HEIGHT.
   */
  public void displaywater2(int pp) {
	  Log.e("iMVR", "file:" + getRealName(sname1));
	  faceCV.detectwater2(WIDTH, pp, waterp_min, waterp_max, tmpNo, getRealName(sname1), PATH);
			  Log.e("iMVR", "displaywater2 sname1:" + sname1);
	  String str = getSDPath() + "/tmpbmp/tmpwater" + pp+".bmp";
	  Bitmap bmp2 = convertToBitmap(str, g_width, screen_height);
	  mypicView1.setImageBitmap(bmp2);
	  if(pp < HEIGHT){
		  Message msg = new Message();
		  msg.what = 2;
		  handler .sendMessage(msg);
	  }else{
		  mypicView2.setImageBitmap(bmp2);
		  mypicView1.setImageBitmap(bmp);
		  displaywater();
	  }
  }

	/**
	 * Pigment step: load tmppigment<pp>.bmp, post message 3 below HEIGHT, and finish with
	 * displaypigment at HEIGHT.
	 */
	public void displaypigment2(int pp) {
		Log.e("iMVR", "file:" + getRealName(sname1));
		faceCV.detectpigment2(WIDTH, pp, pigmentp, tmpNo, getRealName(sname1), PATH);
				Log.e("iMVR", "displaypigment2 sname1:" + sname1);
		String str = getSDPath() + "/tmpbmp/tmppigment" + pp+".bmp";
		Bitmap bmp2 = convertToBitmap(str, g_width, screen_height);
		mypicView1.setImageBitmap(bmp2);
		if(pp < HEIGHT){
			Message msg = new Message();
			msg.what = 3;
			handler .sendMessage(msg);
		}else{
			mypicView2.setImageBitmap(bmp2);
			mypicView1.setImageBitmap(bmp);
			displaypigment();
		}
	}



	/**
	 * The first pass reads only the file's size and stores it in WIDTH and HEIGHT. The second
	 * decodes the pixels with a whole-number sample size, and the result is stretched to exactly w
	 * by h, without keeping the aspect ratio.
	 */
	public Bitmap convertToBitmap(String path, int w, int h) {
		BitmapFactory.Options opts = new BitmapFactory.Options();

		// 设置为true,只读取图片大小，不加载图片
		opts.inJustDecodeBounds = true;
		opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
		// 读文件中图片大小(存储在高度和宽度)
		BitmapFactory.decodeFile(path, opts);

		int width = opts.outWidth;

		int height = opts.outHeight;
		WIDTH = width;
		HEIGHT = height;
		// The sweep advances an eighth of the image height per step, rounded up; for a
		// 720-pixel-high image that is 90 rows, and the last step stops at the bottom.
		strideh = (HEIGHT + 7)/8;
		Log.e("iMVR", "width:" + width + "height:" + height);

		// 设置inJustDecodeBounds为false来读取图片本身
		opts.inJustDecodeBounds = false;

		// BitmapFactory的方式来根据屏幕的宽高进行计算缩放比例
		opts.inSampleSize = (int) Math.max((float) width / w,
				(float) height / h);

        WeakReference<Bitmap> b = new WeakReference<Bitmap>(BitmapFactory.decodeFile(path, opts));
        return Bitmap.createScaledBitmap(b.get(), w, h, true);
	}

	/**
	 * Returns the part after the last '/', or the whole string when it has none; null is returned
	 * as null.
	 */
	public String getRealName(String str) {
		if (str != null) {
			int len = str.length();
			int i = len - 1;
			int k = 0;
			// k counts characters back from the end until a '/'; e.g. "/dir/face.jpg" stops with k
			// 8 and returns "face.jpg".
			for (; i >= 0; i--) {
				if (str.charAt(i) == '/') {
					break;
				}
				k++;
			}
			str = str.substring(len - k);
		}

		return str;
	}

	/**
	 * Deletes a file, or a folder after its contents depth first, since a non-empty folder cannot
	 * be removed. It returns false only when the path does not exist, not when a delete fails.
	 */
	public boolean deleteFile(File dirFile) {
		// 如果dir对应的文件不存在，则退出
		if (!dirFile.exists()) {
			return false;
		}

		if (dirFile.isFile()) {
			dirFile.delete();
		} else if (dirFile.isDirectory()) {
			File[] files = dirFile.listFiles();
			for (int i = 0; i < files.length; i++) {
				deleteFile(files[i]); // 递规的方式删除文件夹
			}
		}
		dirFile.delete();// 删除目录本身

		return true;
	}

	/**
	 * Builds the Download path under external storage; PATH, the tmpbmp folder and every step
	 * image path are built from it.
	 */
	public String getSDPath() {
		File sdDir = Environment.getExternalStorageDirectory(); // kept when not mounted: file calls there fail instead of a crash here
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
		if (sdCardExist) {
			sdDir = Environment.getExternalStorageDirectory();// 获取跟目录
		}
		return sdDir.toString()+ "/Download";

	}
	/**
	 * Fills currentNo from the "mlgid" preferences, defaulting to "10000"; it returns true in
	 * every case.
	 */
	private boolean ReadNoConfig() {
		SharedPreferences avPref = getSharedPreferences("mlgid", MODE_PRIVATE);
		currentNo= avPref.getString("No", "10000");
		return true;
	}
	/**
	 * Reads the "MLGwifi0" preferences with defaults of format 1, language 0, resolution 0 and
	 * work mode 0.
	 */
	private boolean ReadNetConfig() {
		SharedPreferences mlgPref = getSharedPreferences("MLGwifi0", MODE_PRIVATE);
		currentvideoformat = mlgPref.getInt("formattype", 1);
		currentlanguage = mlgPref.getInt("languagetype", 0);
		currentresolution = mlgPref.getInt("resolution", 0);
		currentworkmode = mlgPref.getInt("workmode", 0);
		return true;
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
	}
	 /**
	  * Back or Home opens FacedetectActivity and finishes this screen; the key is still passed on
	  * to the default handling afterwards.
	  */
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
	        if (keyCode == KeyEvent.KEYCODE_BACK||keyCode == KeyEvent.KEYCODE_HOME) {
	        	Intent intent = new Intent();
				intent.setClass(Analysis.this, FacedetectActivity.class);
				startActivity(intent);
	        	finish();
	            
	        }
	        return super.onKeyDown(keyCode, event);
	  }
}
