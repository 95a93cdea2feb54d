/*
 * Runs a landscape live-view screen that plays H.264 from a file or from TCP port 40003, saves
 * stills and recordings, and lists the pictures in Download/<channel> on external storage. The
 * readFile runnable cuts the byte stream into NAL units with MergeBuffer, renders them through
 * MediaCodec and decodes stills natively. Devices for which GetVersion returns 1 use the JPG*
 * native calls instead. Listener threads on ports 40004 and 40013 accept commands and whole JPG
 * files, then post Message codes to handler, which changes views on the main thread. Each exit
 * path sets exitcapture, closes both listeners and stops decoding before leaving the screen.
 */
package com.melmelio.mlg;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Video extends Activity {
	/**
	 * Set from GetVersion when readFile starts with resolution type 0. A value of 1 switches the
	 * capture, recording, stop and exit paths to the JPG* native calls instead of MediaCodec and
	 * pausevideo.
	 */
	public int jpgdevice= 0;
	/**
	 * Picture number from a delete command, computed by MyCapture as byte 6 × 100 + byte 7.
	 * Handler code 11 formats it as %04d.jpg, so 7 becomes 0007.jpg, and a value of 0 or less
	 * deletes CurrentJPGFile instead.
	 */
	public int delfileindex= 0;
	/**
	 * Becomes 1 once a remote capture command has reached a device with jpgdevice 1. The resume
	 * command sends the native release key press only when it is set.
	 */
	public int bm999notf= 0;
	
	int brightness= 0; 	

	/**
	 * Decoder type for OpenDecoder. MediaCodec is configured from this type and from videowidth ×
	 * videoheight, not from the size parsed out of the SPS.
	 */
	private static final String MIME_TYPE = "video/avc";    // H.264
    private static final int HEAD_OFFSET = 512;
    private static final int TIME_INTERNAL = 30;
    int mCount = 0;
    public int videowidth = 1920;
    public int videoheight = 1080;
    /**
     * Rolling window over the last four bytes MergeBuffer copied; it equals 1 exactly when the
     * bytes 00 00 00 01, an H.264 start code, have just passed. readFile resets it to 0xFFFFFFFF
     * after each unit. It is shared state, so only one reader may feed MergeBuffer at a time.
     */
    int mTrans= 0x0F0F0F0F;
	
	/**
	 * Absolute paths of the pictures in the side list. It is rebuilt from getImagePathFromSD after
	 * deletions and extended by handler codes 2, 22 and 4. List index i matches adapter row i and
	 * mCBFlag key i only while the adapter is rebuilt after each change.
	 */
	public static List<String> imagePaths;
	public String[] fileName;

	/**
	 * Row last tapped in the list; passed to PicturePlayer as extra "pos" in work mode 0.
	 */
	public static int imagePosition;
	private ListView listView;
	private ImageAdapter imageAdapter;
	
	public int playstatus= 0;
	/**
	 * Size of imagePaths at the last refresh. ImageAdapter.init sizes its rows and flags from it,
	 * so it must be updated before a new adapter is built.
	 */
	public int totalfile= 0;
	/**
	 * Screen size after onCreate has swapped the two values if needed so that screen_width is the
	 * longer side. NowScale and the picture layouts read them.
	 */
	int screen_height=0;
	int screen_width=0;
	int tmpsize=0;
	 
    /**
     * Device address from the intent; readFile connects to it on port 40003.
     */
    private String IP;
    private String PORT;
    
    /**
     * Channel data from the intent extras "CHANNELS" and "CHANNEL". The trimmed channel name
     * becomes callname and the picture folder under Download.
     */
    public int chans;
    private int afileflag= 0;
    public String chan;

    Socket sock1;
    OutputStream os1;
    InputStream is1;
    int connectok= 0;
    /**
     * Oil and moisture readings from the last capture command, taken from bytes 6 and 7. They are
     * appended to the next saved still by saveToJPG and shown by code 8, and they are reset to 0
     * after a save on the MediaCodec path.
     */
    public int g_oil= 0;
    public int g_water= 0;
    
    String currentnet= "";
    int net=0;
    public SurfaceView mSurfaceView;
    private Button videobuttonRec;
    private Button videobuttonCapture;
    public ImageView mypictureView;

    /**
     * Alarm indicator driven by setalarmstatus; videoalarmrec is shown while recording is on.
     */
    public ImageButton videoalarm;
    public ImageButton videoalarmrec;
    
    /**
     * Number of consecutive non-alarm calls to setalarmstatus.
     */
    int count= 0;
    int countrec= 0;
    
    public int gVideoType= 0;
    private String PathFileName= "";
    /**
     * Letterbox rectangle computed by NowScale for full-screen video: the offset and size of the
     * 16:9 area centred on the screen.
     */
    public int g_startX= 0;
    public int g_startY= 0;
    public int g_startW= 0;
    public int g_startH= 0;

    /**
     * Recording folder Download/20022, created in onCreate, and the current recording name. The
     * JPG device records .avi files there, readFile writes raw .h264 files there, and
     * MP4RecordFile joins both fields into its output path.
     */
    private String g_mp4filename = null;
    private String g_mp4filepath = null;
    /**
     * True for network input (intent type 1) and false for playback of the file in PathFileName.
     * readFile picks its source from it and paces only file playback.
     */
    boolean aflag= false;
    /**
     * Keeps the read loop of readFile running; pausevideo clears it and then waits on stopvideo.
     */
    volatile boolean mflag= true;
    /**
     * Toggled by the record button. While it is true, readFile appends each complete NAL unit to a
     * .h264 file and closes that file once it turns false, so each toggle gives a new file.
     */
    boolean bRecord= false;
    /**
     * True while the split layout with buttons and list is shown. Each touch release flips it in
     * NowScale, and code 13 restores the panel size only when it is true.
     */
    boolean isScale= true;
    /**
     * 1 from the start of readFile until its cleanup finishes. pausevideo and onTrimMemory poll it
     * to learn when the thread has ended.
     */
    volatile int stopvideo= 0;
    public int connectone= 0;
    boolean g_needreconnect= false;
    boolean opencodec= false;
    private MediaCodec mCodec = null;
    /**
     * Loop condition for MP4RecordFile: frames are encoded while it is true, and the file is
     * finished once it becomes false.
     */
    boolean g_startrecord= false;
    /**
     * Guards the return action of the analysis button against a second press while the first press
     * is still stopping the stream.
     */
    public boolean isexit= false;
    /**
     * Listener sockets on ports 40004 and 40013. Closing them from another thread makes the
     * blocked accept throw, which ends MyCapture and MyJPGCapture.
     */
    ServerSocket server;
    ServerSocket jpgserver;
    Thread capturethread;
    Thread jpgcapturethread;
    /**
     * Shared stop flag. It is set before leaving the screen and is checked by both listener loops
     * between connections and by readFile between reads. StartTCP clears it.
     */
    volatile boolean exitcapture= false;
    /**
     * MYCAPFile is the path of the newest capture and is read by handler code 4. CurrentJPGFile is
     * the last picture received on port 40013 and is the default target of code 11.
     */
    public static String MYCAPFile;
    public static String CurrentJPGFile;

    int picCount=0;
    /**
     * Capture state read by readFile: 0 shows live video, 1 asks for a still from the next IDR
     * frame, and 2 holds the still until a resume command sets 0 again. MANUALCAP marks a capture
     * started by the on-screen button, which returns straight to live video.
     */
    public static int  MYCAP= 0;
    public static int  MANUALCAP= 0;
    public static int  HideCAP;
    
    public String mypath;
    public String jpgpath;
    
    Bitmap bitmap = null;
    Bitmap smallbitmap= null;
    public Button comparebtn;
    public Button analysisbtn;
    public Button delbtn;
    public Button retbtn;
    /**
     * Row tapped last; the analysis button passes addp 1 when that row is also checked.
     */
    private int oldPosition= 0;
    public boolean delconfirm= false;
    
    /**
     * Picture chosen for analysis by a tap in work modes other than 0. analysisstatus stays true
     * until the picture view is tapped.
     */
    public String analysisfile= "";
    public boolean analysisstatus= false;
    
	/**
	 * Width of the video and picture area for the chosen layout. It stays 0 when the screen width
	 * falls in no layout band.
	 */
	public int g_width= 0;
	private String callname;
    private boolean startKey= false;
	
    /**
     * Created in a field initializer, so it belongs to the thread that constructs the activity,
     * the main thread, and runs each message there. Worker threads reach views only through the
     * show helpers that post to it. Each what code below is a separate command.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) 
        {
        	super.handleMessage(msg);
        	
        	// Code 2 is a picture received on port 40013 whose name has no underscore. It is added
        	// to the list only when newfile says the file did not exist before; it is then shown
        	// over the panel area and announced to the media scanner.
        	if (msg.what == 2) {
        		Log.e("","2");
        	    String jpgfilename = msg.getData().getString("filename");
        	    boolean newfile = msg.getData().getBoolean("newfile");
        	    
        	    if ( newfile ) {
        	    	imagePaths.add(jpgfilename);
        	    	totalfile= imagePaths.size();
        	    	imageAdapter.fresh();
        	    	initview();
        	    }

                CurrentJPGFile= jpgfilename;
        		RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams( g_width, screen_height);
        		lp2.leftMargin = 0;
        		lp2.topMargin = 0;
        		mypictureView.setLayoutParams(lp2);
        		mypictureView.setImageURI(Uri.fromFile(new File(jpgfilename)));
        		mypictureView.setVisibility(View.VISIBLE);
                Intent intent=new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE); 
                File fileb= new File(jpgfilename);             
                intent.setData(Uri.fromFile(fileb)); 
                getApplicationContext().sendBroadcast(intent); 
        	}

        	// Code 22 is a received picture whose name has an underscore. It is listed the same
        	// way, but the picture view is hidden instead of shown.
        	if (msg.what == 22) {
        	    String jpgfilename = msg.getData().getString("filename");
        	    boolean newfile = msg.getData().getBoolean("newfile");        	    
        		Log.e("","22 newfile:"+ newfile);
        	    if ( newfile  ) {
        	    	imagePaths.add(jpgfilename);
        	    	totalfile= imagePaths.size();
        	    	imageAdapter.fresh();
        	    	initview();
        	    }
                CurrentJPGFile= jpgfilename;
        		mypictureView.setVisibility(View.INVISIBLE);
                Intent intent=new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE); 
                File fileb= new File(jpgfilename);             
                intent.setData(Uri.fromFile(fileb)); 
                getApplicationContext().sendBroadcast(intent); 
        	}
        	
        	// Code 4 means a capture has been saved to MYCAPFile. The file is scanned and appended
        	// to the list without checking for an existing entry.
        	if (msg.what == 4) {
        		Log.e("","4");
                Intent intent=new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE); 
                File file2= new File(MYCAPFile);             
                intent.setData(Uri.fromFile(file2)); 
                getApplicationContext().sendBroadcast(intent);                
                
                imagePaths.add(MYCAPFile);
                totalfile= imagePaths.size();
                //adapter发生变化时希望重新刷新界面，
                Log.e("","411");
                imageAdapter.fresh();
                Log.e("","412");
                initview();
        	}
        	if (msg.what == 3) {
        		Log.e("","unlock");

        	}
        	
        	// Code 5 returns from a shown picture to live video.
        	if (msg.what == 5) {
        		mypictureView.setVisibility(View.INVISIBLE);
        		mSurfaceView.setVisibility(View.VISIBLE);
        	}
        	// Code 8 reports the readings from the last capture command.
        	if (msg.what ==8) {
        		String CS="Detect-->oil:"+g_oil+"  moisture:"+g_water;
                Toast toast=Toast.makeText(getApplicationContext(),CS, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
        	}
        	
        	if ( msg.what== 10) {
                Toast toast=Toast.makeText(getApplicationContext(),"There is no JPG picture in the TF Card!", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
         	}
        	
        	if ( msg.what== 11) { //删除单个jpg文件
                Toast toast=Toast.makeText(getApplicationContext(),"The current picture was deleted!", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                String path;
                // A positive delfileindex selects the file by number. If getDelFileFromSD finds no
                // match, nothing is deleted.
                if ( delfileindex >0 ) {
                	String fname = String.format("%04d.jpg", delfileindex);
                	path= getDelFileFromSD(fname);
                	if (  path != null) {
                    	File file = new File(path);
                    	
                        deleteFile(file);
                        Log.e("","---------------->Delete aa CurrentJPGFile:"+ path);
                	}

                } else {
                	File file = new File(CurrentJPGFile);
                    deleteFile(file);
                    Log.e("","Delete CurrentJPGFile:"+ CurrentJPGFile);
                }
                // A new adapter is built rather than calling fresh(), so the rows and all check
                // flags are rebuilt from the new list.
                imagePaths= getImagePathFromSD();
				totalfile= imagePaths.size();
                Log.e("","totalfile3:" + totalfile);
				imageAdapter= new ImageAdapter(getApplicationContext());
				listView.setAdapter(imageAdapter);
				
				initview();
         	}
        	
        	if ( msg.what== 12) {  //删除sdcard上所有jpg
        		Log.e("","delete all tf file.");
                Toast toast=Toast.makeText(getApplicationContext(),"All the files are deleted in the TF Card!", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
        		
        		mypictureView.setVisibility(View.INVISIBLE);
        		mSurfaceView.setVisibility(View.VISIBLE);
        			
     	 		// Deletes every file under Download/<channel>/, including files in subfolders,
     	 		// then rebuilds the list.
     	 		String imagePath = getSDPath() + "/" + callname +"/";
     	 		Log.e("","imagePath:"+ imagePath);
     	 		delAllFile(imagePath);

     	 		imagePaths= getImagePathFromSD();
				totalfile= imagePaths.size();
                Log.e("","totalfile3:" + totalfile);
				imageAdapter= new ImageAdapter(getApplicationContext());
				listView.setAdapter(imageAdapter);
				initview();
        	}
        	// Code 13 comes from the resume command on port 40004. The video area returns to panel
        	// size only in split layout, so full-screen layout keeps its letterbox rectangle.
        	if ( msg.what== 13) {  
        		Log.e("","msg.what==13:-->"+ isScale + "g_width:"+ g_width + "screen_height:"+ screen_height);
        		if ( isScale) {
        			RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams( g_width, screen_height);
        			lp1.leftMargin = 0;
        			lp1.topMargin = 0;
        			mSurfaceView.setLayoutParams(lp1);
        		}
        		mypictureView.setVisibility(View.INVISIBLE);
        		mSurfaceView.setVisibility(View.VISIBLE);
        	}
        }
    };
    
    /**
     * Compares the text after the last dot, lower-cased, with jpg and bmp. A.JPG passes, a.png
     * does not, and a name with no dot is compared whole.
     */
    private boolean checkIsImageFile(String fName) {
        boolean isImageFile = false;
        String FileEnd = fName.substring(fName.lastIndexOf(".") + 1,
                fName.length()).toLowerCase();
        if (FileEnd.equals("jpg") || FileEnd.equals("bmp")) {
            isImageFile = true;
        } else {
            isImageFile = false;
        }
        return isImageFile;
    }
    
	/**
	 * Returns the first image in Download/<callname>/ whose name is longer than 17 characters and
	 * contains jpgname, or null. When several match, the order from listFiles decides which one is
	 * returned.
	 */
	public String getDelFileFromSD(String jpgname) {
    	 	String pathsd= Environment.getExternalStorageDirectory().toString()+"/Download/";
 	 		String path = pathsd + callname +"/";
 	        File[] files = new File(path).listFiles();
 	        if (files == null) { // the folder is missing
 	            files = new File[0];
 	        }
 	        for (int i = 0; i < files.length; i++) {
 	            File file = files[i];
 	            if (checkIsImageFile(file.getPath())) {
 	            	
 	            	int nlen= file.getName().length();
 	            	if ( nlen > 17  && file.getName().contains(jpgname)) {
 	            		return file.getPath();
 	            	}
 	            }
 	        }
 	        return null;
	}

    /**
     * Lists image files in Download/<callname>/ whose names exceed 17 characters. A 14-digit stamp
     * plus .jpg is 18 characters and is kept, while 0001.jpg is skipped. A missing folder gives an
     * empty list, and the order is whatever listFiles returns.
     */
    private List<String> getImagePathFromSD() {
    	 	List<String> tFilePathList = new ArrayList<String>();
    	 	String pathsd= Environment.getExternalStorageDirectory().toString()+"/Download/";
 	 		String path = pathsd + callname +"/";
 	        File[] files = new File(path).listFiles();
 	        if (files == null) { // the folder is missing
 	            files = new File[0];
 	        }
 	        for (int i = 0; i < files.length; i++) {
 	            File file = files[i];
 	            if (checkIsImageFile(file.getPath())) {
 	            	
 	            	int nlen= file.getName().length();
 	            	if ( nlen > 17 ) {
 	            		
 	            		tFilePathList.add(file.getPath());
 	            	}
 	            }
 	        }
 	        return tFilePathList;
    }
    
	/**
	 * Only logs the list size.
	 */
	void initview() {
       Log.e("","imagePaths.size():" + imagePaths.size());
	}
	
    /**
     * Posts code 22 with the file name and whether the file is new. It can be called from worker
     * threads because the handler does the view work on the main thread.
     */
    public void show3520jpg(String fname, boolean newfile) {
        Message msg = new Message();
        msg.what = 22;
        Bundle bundle = new Bundle();
        bundle.putString("filename", fname);
        bundle.putBoolean("newfile", newfile);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    /**
     * Posts code 2 with the same bundle keys as show3520jpg.
     */
    public void showsdjpg(String fname, boolean newfile) {
        Message msg = new Message();
        msg.what = 2;
        Bundle bundle = new Bundle();
        bundle.putString("filename", fname);
        bundle.putBoolean("newfile", newfile);
        msg.setData(bundle);
        handler.sendMessage(msg);
    } 
    
    /**
     * Each of these helpers posts an empty Message with the given code. Callers pass 13, 12, 11,
     * 10, 8 and, through readytoshow, 4.
     */
    public void showrealvideo(int what) {
        Message msg = new Message();
        msg.what = what;
        handler.sendMessage(msg);
    }
	
    public void showdelalljpg(int what) {
        Message msg = new Message();
        msg.what = what;
        handler.sendMessage(msg);
    }
    
    
    public void showdelonejpg(int what) {
        Message msg = new Message();
        msg.what = what;
        handler.sendMessage(msg);
    }
    
    public void shownojpg(int what) {
        Message msg = new Message();
        msg.what = what;
        handler.sendMessage(msg);
    }
    
    public void setalarmrecstatus() {
    }

    public void showwater(int what) {
        Message msg = new Message();
        msg.what = what;
        handler.sendMessage(msg);
    }

    public void readytoshow(int what) {
        Message msg = new Message();
        msg.what = what;
        handler.sendMessage(msg);
    }
    public void readytohide(int what) {
        Message msg = new Message();
        msg.what = what;
        handler.sendMessage(msg);
    }

    /**
     * Status 1 shows the alarm at once. Other values count up and hide it only after more than 10
     * in a row, so the icon survives 10 quiet calls and disappears on the 11th.
     */
    public void setalarmstatus(int status) {
        if (status == 1) {
            count= 0; 
            videoalarm.setVisibility(View.VISIBLE);
        } else {
            count++;
            if ( count > 10)  {
                videoalarm.setVisibility(View.INVISIBLE);
                count= 0;
            }
        }
    }
    
    static {
        // Loaded when the class initializes, before any native method below can be called.
        System.loadLibrary("ffmpeg");
        System.loadLibrary("mlgvideo");
    }
    
    /**
     * Settings from the private preferences file MLGwifi0; each key defaults to 0 when unset.
     */
    public int GetWorkMode() {
   	  SharedPreferences sp = getSharedPreferences("MLGwifi0", MODE_PRIVATE);
     int workmode = sp.getInt("workmode",0);
     return workmode;
   }
   
   public int GetVideoType() {
   	  SharedPreferences sp = getSharedPreferences("MLGwifi0", MODE_PRIVATE);
     int formattype = sp.getInt("formattype",0);
     return formattype;
   }
   
   public int GetLanguageType() {
   	  SharedPreferences sp = getSharedPreferences("MLGwifi0", MODE_PRIVATE);
   	  int Language = sp.getInt("languagetype",0);
     return Language;
   }
   /**
    * Resolution setting. With 0, readFile queries GetVersion and parses the stream size from the
    * SPS. Other values connect at once and size the native decoder at 704 × 576.
    */
   public int GetResolutionType() {
   	  SharedPreferences sp = getSharedPreferences("MLGwifi0", MODE_PRIVATE);
   	  int Resolution = sp.getInt("resolution",0);
     return Resolution;
   }
   
   /**
    * SleepMS paces file playback. The JPG* group serves devices for which GetVersion returns 1,
    * while InitDecoder, DecoderNal and UninitDecoder produce stills on the MediaCodec path.
    */
   private native int SleepMS(int microseconds);
   
   private native int DeleteAllJPG();

   private native int GetVersion( byte[]  strversion);
   private native int InitDecoder( int width, int height );
   private native int UninitDecoder();
   private native int GetJPGFileData( byte[]  tmpbuf, byte[]  content, byte[]  filename);
   private native int DecoderNal( byte[]  in, int insize, byte[]  out);
   private native int JPGStartRecord( String  filename);
   private native int JPGStopRecord();
   private native int JPGGetJPGVideo( byte[]  buf);
   private native int JPGKeyPress( String jpgfilename, int what);
   private native int JPGStartDecoder( Surface  sur);
   private native int JPGStopDecoder();
	
	/**
	 * Adds brightness to the red, green and blue channels through the offset column of a 4×5
	 * colour matrix and leaves alpha alone. A value of 20 turns a channel of 100 into 120, and the
	 * filter clamps results to 0–255.
	 */
	private void changeLight(ImageView imageView, int brightness) {
		ColorMatrix colorMatrix = new ColorMatrix(
				new float[] { 1, 0, 0, 0, brightness, 0, 1, 0, 0, brightness, 0,
						0, 1, 0, brightness, 0, 0, 0, 1, 0 });
		imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
	}
	@Override
	public void onTrimMemory(int level) { 
		super.onTrimMemory(level);
        // Runs when the app's UI is no longer visible. It tears down the stream and the listeners,
        // brings up the home screen and ends the process.
        if (level == TRIM_MEMORY_UI_HIDDEN) { 
        	Log.e("","homekey!");
            // 引用程序在后台

            exitcapture= true;
    		// Closing the listeners first releases threads blocked in accept so they can exit.
    		try {
    			if ( server != null) {
    				server.close();
    				server= null;
    			}
    			if ( jpgserver != null ) {
    				jpgserver.close();
    				jpgserver= null;
    			}
    		} catch (IOException e) {
    		}
    		
            if  (jpgdevice == 1) {
                JPGStopRecord(); 
                JPGStopDecoder();	
                Log.e("", "--JPGStopDecoder--");    
            } else {
        		// On the MediaCodec path the codec is closed first. readFile is then given up to
        		// 30 × 100 ms = 3 s to clear stopvideo.
        		try {
        			CloseDecoder();
        		} catch (IOException e) {
        			e.printStackTrace();
        		}
        		
                if ( stopvideo == 1) {
                    mflag= false;
                    for(int n = 0; n < 30; n++) {
                        if (stopvideo == 0) {
                            break;
                        }
                        try {
                            Thread.sleep(100);
                        } catch (Exception e) { 
                            e.printStackTrace();  
                        }
                    }
                }
            }
        	Intent home = new Intent(Intent.ACTION_MAIN);   
            home.addCategory(Intent.CATEGORY_HOME);   
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);   
            startActivity(home);
            
    		// Terminates the VM, so nothing after this call runs.
    		System.exit(0);
        }
	}
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

    	// Window features must be requested before setContentView, which the width bands below
    	// call.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
    			WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	
        //this is to be landscape
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);   
        //关闭休眠 
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);        
        // Display metrics are read once here. If the device is still in portrait at this point,
        // the two values are swapped.
        DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
        screen_width = dm.widthPixels; 
        screen_height = dm.heightPixels; 
        
        // keep the longer side as the width
        if ( screen_width < screen_height ) {
        	tmpsize= screen_width;
        	screen_width= screen_height;
        	screen_height= tmpsize;
        }
      	// The starting intent must carry extras with type, IP, PORT, CHANNELS and CHANNEL. chan is
      	// trimmed below, so CHANNEL must not be null.
      	Bundle bundle = this.getIntent().getExtras();
      	afileflag= bundle.getInt("type");
        this.IP= bundle.getString("IP"); 
        this.PORT= bundle.getString("PORT"); 
        chans= bundle.getInt("CHANNELS");
        chan= bundle.getString("CHANNEL");
                
      	Log.e("","" +  chans +"chan:"+ chan + "screen_width:"+ screen_width);
        // Picks a layout and a video-area width from the landscape width. A width of 1280 falls in
        // 1025–1500 and gives cameracv with g_width 980, while 2400 gives cameracv2400 with 1600.
        // Widths under 800 match no band, so no layout is set and g_width stays 0.
        if ( screen_width >= 800 &&  screen_width <= 854 ) {
        	  setContentView(R.layout.cameracv800);
            	g_width= 500;
        }  else if ( screen_width > 854 && screen_width <= 1024 ) {
        	  setContentView(R.layout.cameracv1024);
            	g_width= 700;
        } else if ( screen_width > 1024 && screen_width <= 1500 ) {
        	  setContentView(R.layout.cameracv);
          	g_width= 980;
        } else if ( screen_width > 1500 && screen_width <= 1800 ) {
        	  setContentView(R.layout.cameracv1920);
          	g_width= 980;
        } else if ( screen_width > 1800 && screen_width <= 2200 ) {
        	  setContentView(R.layout.cameracv2048);
          	g_width= 1400;
        } else if ( screen_width > 2200 && screen_width <= 2300 ) {
        	  setContentView(R.layout.cameracv2280);
          	g_width= 1500;
        } else if ( screen_width > 2300 && screen_width < 2500 ) {
        	  setContentView(R.layout.cameracv2400);
          	g_width= 1600;	
        } else if ( screen_width >= 2500 ) {
	        setContentView(R.layout.cameracv2560);
	      	g_width= 1700;
        } 

        // callname names the picture folder used by the list and delete helpers.
        callname= chan.trim();
        
        // Creates Download/20022 for recordings if it is missing.
        g_mp4filepath= this.getSDPath() + "/20022";
        File tmpfile = new File(g_mp4filepath); 
        if ( ! tmpfile.exists() ) {
        	tmpfile.mkdirs();
        }
        mSurfaceView = (SurfaceView) findViewById(R.id.surfaceView1);
        mSurfaceView.setFocusable(true);
        mSurfaceView.setFocusableInTouchMode(true);

        mSurfaceView.setVisibility(View.VISIBLE);
        videobuttonCapture = (Button)findViewById(R.id.face_capturebtn);
        videobuttonRec= (Button)findViewById(R.id.face_recordtbtn);
        videoalarm= (ImageButton)findViewById(R.id.alarm);
        videoalarmrec= (ImageButton)findViewById(R.id.alarmrec);
        delbtn= (Button)findViewById(R.id.face_delbtn);
        comparebtn= (Button)findViewById(R.id.face_Comparebtn);
        analysisbtn= (Button)findViewById(R.id.face_analysisbtn);
        
  		// Sets labels by language. In the English, Portuguese and French sets, the last button
  		// reads as a return action unless work mode is 2, where it becomes analysis. Each test
  		// reads the preferences again.
  		if (  GetLanguageType() == 0) {
  			videobuttonCapture.setText("Capture");
  			videobuttonRec.setText("Record");
  			delbtn.setText(" Del ");
  			comparebtn.setText("Compare");
  	     	if ( GetWorkMode() != 2)
  	    		analysisbtn.setText("Return");
  	     	else
  	    		analysisbtn.setText("Analysis");
  		} else if (  GetLanguageType() == 1) {
            videobuttonCapture.setText("capturar");
  			videobuttonRec.setText("gravar");
  			delbtn.setText("Excluir ");
  			comparebtn.setText("comparar ");
    	 	if ( GetWorkMode() != 2)
        		analysisbtn.setText("retornar");
        	else
        		analysisbtn.setText("análise");
  		} else if (  GetLanguageType() == 2) {
            videobuttonCapture.setText("");
  			videobuttonRec.setText("");
  			delbtn.setText("");
  			comparebtn.setText("");
    	 	if ( GetWorkMode() != 2)
        		analysisbtn.setText("");
        	else
        		analysisbtn.setText("");
  		} else if (  GetLanguageType() == 3) {
            videobuttonCapture.setText("スナップ写真");
  			videobuttonRec.setText("");
  			delbtn.setText("");
  			comparebtn.setText("");
    	 	if ( GetWorkMode() != 2)
        		analysisbtn.setText("");
        	else
        		analysisbtn.setText("");
    	 	
  		} else if (  GetLanguageType() == 4) {
  			videobuttonCapture.setText("");
  			videobuttonRec.setText("");
  			delbtn.setText("");
  			comparebtn.setText("");
    	 	if ( GetWorkMode() != 2)
        		analysisbtn.setText("");
        	else
        		analysisbtn.setText("");
  		} else {
            videobuttonCapture.setText("Capturer");
  			videobuttonRec.setText("Enregistrer");
  			delbtn.setText("Effacer");
  			comparebtn.setText("Comparer");
        	if ( GetWorkMode() != 2)
        		analysisbtn.setText("Retour");
        	else
        		analysisbtn.setText("Analyse");
  		}
        
        
		mypictureView = (ImageView) findViewById(R.id.mypicture);
		delbtn.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				ShowDelHintDialog();
			}
		});
		
		videobuttonCapture.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) {
                // Both flags go to 1. On the MediaCodec path, readFile then saves a still from the
                // next IDR frame, and MANUALCAP sends it straight back to live video afterwards.
                MYCAP= 1;
                MANUALCAP= 1;
                // On a JPG device the capture is done natively. The code presses with the
                // time-stamped path, posts code 4 to list the file, then releases with the fixed
                // name. The path is Download/<channel>/ plus the 14-digit zero-padded stamp and
                // .jpg.
                if  (jpgdevice == 1) {
                    Calendar ca = Calendar.getInstance();
                    int year = ca.get(Calendar.YEAR);//获取年份
                    int month=ca.get(Calendar.MONTH)+1;//获取月份
                    int day=ca.get(Calendar.DATE);//获取日
                    int hour=ca.get(Calendar.HOUR_OF_DAY);//小时
                    int minute=ca.get(Calendar.MINUTE);//分
                    int second=ca.get(Calendar.SECOND);//秒
        			
                    String smonth = String.valueOf(month);
                    String sday = String.valueOf(day);
                    String shour = String.valueOf(hour);
                    String svminute = String.valueOf(minute);
                    String ssecond = String.valueOf(second);
                    if(month<10)            //月份
                        smonth = "0" +  String.valueOf(month);
                    if(day<10)            //日
                        sday = "0" +  String.valueOf(day); 
                    
                    if(hour<10)            //时
                        shour = "0" +  String.valueOf(hour); 
                    
                    if(minute<10)        //分
                        svminute = "0" +  String.valueOf(minute);         
                    
                    if(second<10)        //秒
                        ssecond = "0" +  String.valueOf(second);
        			MYCAPFile= getSDPath() + "/" + chan.trim() + "/" + year+smonth+sday+shour+svminute+ssecond+".jpg";
                    Log.e("",MYCAPFile);
                    JPGKeyPress( MYCAPFile.trim(), 1);
                    readytoshow(4);
                    JPGKeyPress( "test.jpg", 0);
                }
			}
		});
		
		
		videobuttonRec.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) {
				// Flips recording. On a JPG device, native recording starts into
				// Download/20022/<stamp>.avi, and stopping announces that file to the media
				// scanner. On the MediaCodec path, readFile reacts to bRecord by itself.
				bRecord= (bRecord? false: true);
                if  (bRecord) {
                	videoalarmrec.setVisibility(View.VISIBLE);
                	if  (jpgdevice == 1) {
                		g_mp4filename = g_mp4filepath + "/" + GetFiletime() + ".avi" ;
                		Log.e("",""+ g_mp4filename);
                		JPGStartRecord(g_mp4filename);
                	}
                } else {
                	if  (jpgdevice == 1) {
                		Log.e("","JPGStopRecord");
                		JPGStopRecord();
                        Intent intent=new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE); 
                        File file2= new File(g_mp4filename);             
                        intent.setData(Uri.fromFile(file2)); 
                        getApplicationContext().sendBroadcast(intent); 
                	}
                	videoalarmrec.setVisibility(View.INVISIBLE);
                }
			}
		});
		
		comparebtn.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) {  
				String path1= new String();
				String path2= new String();
				String path3= new String();
				String path4= new String();
				int totalpic=0;
                // Counts checked rows; only 1 to 4 selections are accepted.
                for (int i = 0; i < totalfile; i++) {
                	if (imageAdapter.mCBFlag.get(i) == true) {
                		totalpic++;	
                    }
                }
				
				if ( totalpic<1 || totalpic > 4) {
					Toast toast=Toast.makeText(getApplicationContext(),"please select 1-4 pictures!", Toast.LENGTH_LONG);
			        toast.setGravity(Gravity.CENTER, 0, 0);
			        toast.show();
				} else {
					int j= 0;

	                // Takes checked rows in list order into file1 to file4, and j ends as the
	                // number taken. With rows 2 and 5 checked, file1 is row 2, file2 is row 5 and
	                // filenum is 2.
	                for (int i = 0; i < totalfile; i++) {
	                	if (imageAdapter.mCBFlag.get(i) == true) {
	                		if ( j== 0 ) {
	                			path1= imagePaths.get(i);
	                		} else if ( j== 1 ) {
	                			path2= imagePaths.get(i);
	                		} else if ( j== 2 ) {
	                			path3= imagePaths.get(i);
	                		} else if ( j== 3 ) {
	                			path4= imagePaths.get(i);
	                			j++;
	                			break;
	                		}
	                		j++;
	                	}
	                }
	                
	        		// Stops the listeners and the stream before switching to Compare, since this
	        		// activity finishes.
	        		startKey= false;
	        		exitcapture= true;
					try {
						if ( server != null) {
							server.close();
							server= null;
						}
						if ( jpgserver != null ) {
							jpgserver.close();
							jpgserver= null;
						}
					} catch (IOException e) {
					}

					if (jpgdevice == 1) {
				        JPGStopRecord();
				        JPGStopDecoder();
					} else {
						pausevideo();
					}
	                Intent intent2 = new Intent();  
	                intent2.setClass(Video.this,Compare.class);
	                
			        Bundle bundle = new Bundle();
			        bundle.putString("file1", path1); 
			        bundle.putString("file2", path2);  
			        bundle.putString("file3", path3); 
			        bundle.putString("file4", path4); 
			        bundle.putInt("filenum",j);
			        
			        intent2.putExtras(bundle);
					startActivity(intent2);
					finish(); 

				}
			}
		});	

		analysisbtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			 	// In work modes other than 2 this button returns to FacedetectActivity. isexit
			 	// blocks a second press while the shutdown runs.
			 	if ( GetWorkMode() != 2) {
			 		if ( isexit ) {
			 			Log.e("","please wait...");
			 			return;
			 		}
			 		
			 		isexit= true;
			 		exitcapture= true;
					try {
						if ( server != null) {
							server.close();
							server= null;
						}
						if ( jpgserver != null ) {
							jpgserver.close();
							jpgserver= null;
						}
					} catch (IOException e) {
					}
					if (jpgdevice == 1) {
				        JPGStopRecord();
				        JPGStopDecoder();
					} else 
						pausevideo();
					Intent intent2 = new Intent();  
	                intent2.setClass(Video.this,FacedetectActivity.class);
					startActivity(intent2);
					finish(); 
					isexit= false;
			 		return;
			 	}
				
				// In work mode 2 it opens Analysis for the picture picked by a tap, with addp 1
				// when the tapped row is also checked. Without a picked picture it only shows a
				// hint.
				if (analysisstatus == true) {
					if ( analysisfile != null ) {
				    	
				    	startKey= false;
						exitcapture= true;
						try {
							if ( server != null) {
								server.close();
								server= null;
							}
							if ( jpgserver != null ) {
								jpgserver.close();
								jpgserver= null;
							}
						} catch (IOException e) {
						}
						if (jpgdevice == 1) {
					        JPGStopRecord();
					        JPGStopDecoder();
						} else 
							pausevideo();
						Intent intent2 = new Intent();  
		                intent2.setClass(Video.this,Analysis.class);
		                Bundle bundle = new Bundle();
		                bundle.putString("file1", analysisfile); 
		                if ( imageAdapter.mCBFlag.get(oldPosition) == true) {
		                	Log.e("","start false");
		                	bundle.putInt("addp",1); 
		                } else
		                	bundle.putInt("addp",0); 

				        intent2.putExtras(bundle);			                
						startActivity(intent2);
						finish(); 
					}
				} else {
					Toast toast=Toast.makeText(getApplicationContext(),"please select one picture!", Toast.LENGTH_LONG);
			        toast.setGravity(Gravity.CENTER, 0, 0);
			        toast.show();
					return;
				}
			} 
		});
		
		// Loads the picture list for the channel folder and binds it. totalfile must be set before
		// the adapter is built because ImageAdapter.init sizes its rows from it.
		mypictureView = (ImageView) findViewById(R.id.mypicture);	
 		 //显示当前path路径下所有图片
 		listView = (ListView) findViewById(R.id.ListView_catalog);
 		
 		imagePaths= getImagePathFromSD();
		totalfile= imagePaths.size();
		//实例化一个适配器
		imageAdapter= new ImageAdapter(getApplicationContext());
		//为listView设置适配器
		listView.setAdapter(imageAdapter);

		initview();
		
		//相应list中item的单击事件
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						imagePosition= position;
						Log.e("","" + ( imagePosition) + "" + id);
						
						oldPosition= imagePosition;

						if ( GetWorkMode() == 0) {
							exitcapture= true;
							try {
								if ( server != null) {
									server.close();
									server= null;
								}
								if ( jpgserver != null ) {
									jpgserver.close();
									jpgserver= null;
								}
							} catch (IOException e) {
							}
							if (jpgdevice == 1) {
						        JPGStopRecord();
						        JPGStopDecoder();
							} else
								pausevideo();
							
							Intent intent1 = new Intent();  
			                intent1.setClass(Video.this,PicturePlayer.class);
					        Bundle bundle = new Bundle();
					        bundle.putInt("pos",imagePosition); 
					        intent1.putExtras(bundle);
	
							startActivity(intent1);
							finish(); 
						} else {
							analysisfile= imagePaths.get(imagePosition);
							analysisstatus= true;
							
							RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams( g_width, screen_height);
							lp1.leftMargin = 0;
							lp1.topMargin = 0;
							mypictureView.setLayoutParams(lp1);
							mypictureView.setImageURI(Uri.fromFile(new File(imagePaths.get(imagePosition))));
							mypictureView.setVisibility(View.VISIBLE);
							
							
							RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams( 1, 1);
							lp.leftMargin = 0;
							lp.topMargin = 0;
							mSurfaceView.setLayoutParams(lp);
						}
					}
				}
				);
		
		// Tapping the preview restores live video at panel size and clears the analysis selection.
		mypictureView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) { 
    			mypictureView.setVisibility(View.INVISIBLE);
    			mSurfaceView.setVisibility(View.VISIBLE);
    			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams( g_width, screen_height);
				lp.leftMargin = 0;
				lp.topMargin = 0;
				mSurfaceView.setLayoutParams(lp);
				analysisstatus= false;
			}
		});
        
        // Type 0 plays the file named by extra "file". Type 1 starts both listener threads for
        // network use and sets aflag. In every case StartTCP then launches readFile after a 700 ms
        // delay.
        if ( afileflag == 0 ) {
            PathFileName= bundle.getString("file");
            aflag= false;
        } else if ( afileflag == 1 ) {
        	MyCapture thc = new MyCapture();
	        capturethread = new Thread(thc);
	        capturethread.setPriority(Thread.MAX_PRIORITY);
	        capturethread.start();
	        
            MyJPGCapture jpgthc = new MyJPGCapture();
           	jpgcapturethread= new Thread(jpgthc);
           	jpgcapturethread.setPriority(Thread.MAX_PRIORITY);
           	jpgcapturethread.start();
           	aflag= true;
        }
        this.StartTCP();  
	}
	
	/**
	 * Creates an H.264 decoder at videowidth × videoheight that renders straight to the surface of
	 * mSurfaceView. The surface must already exist, and CloseDecoder must run before another open.
	 */
	public void OpenDecoder() throws IOException {
        Log.e("","g_width:"+ videowidth + "g_hight:"+ videoheight);
	    mCodec = MediaCodec.createDecoderByType(MIME_TYPE);
	    MediaFormat mediaFormat = MediaFormat.createVideoFormat(MIME_TYPE, videowidth, videoheight);
	    mCodec.configure(mediaFormat, mSurfaceView.getHolder().getSurface(), null, 0);
	    mCodec.start();
	}
	/**
	 * Stops and releases the codec and nulls it, so later onFrameok calls return false. A second
	 * call does nothing.
	 */
	public void CloseDecoder() throws IOException {
	    if (mCodec != null) {
	    	mCodec.stop();
	    	mCodec.release();
	    	mCodec = null;
	    }
	}
	/**
	 * Feeds one NAL unit with a wall-clock timestamp in microseconds. It waits without limit for a
	 * free input buffer, then renders every output frame that is ready without waiting. A codec in
	 * the wrong state is logged, and the call still returns true.
	 */
	public boolean onFrame(byte[] buf, int offset, int length) {
        try {
	        ByteBuffer[] inputBuffers = mCodec.getInputBuffers();
	        int inputBufferIndex = mCodec.dequeueInputBuffer(-1);
	        if (inputBufferIndex >= 0) {
	        	ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
	        	inputBuffer.clear();
	        	inputBuffer.put(buf, offset, length);
	        	mCodec.queueInputBuffer(inputBufferIndex, 0, length, System.nanoTime() / 1000, 0);
	        	mCount++;
	        	MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
		        int outputBufferIndex = mCodec.dequeueOutputBuffer(info, 0);
		        while (outputBufferIndex >= 0) {
		            mCodec.releaseOutputBuffer(outputBufferIndex, true);
		            outputBufferIndex = mCodec.dequeueOutputBuffer(info, 0);
		        }
	        } else {
	        	return false;
	        }
        } catch (IllegalStateException e) {
        	e.printStackTrace();
        }
        
        return true;
}
    /**
     * Presentation time in microseconds for a 30 fps sequence: index 3 gives 132 + 3 000 000 / 30
     * = 100 132.
     */
    private long computePresentationTime(long frameIndex) {
        return 132 + frameIndex * 1000000 / 30;
    }
	

	/**
	 * Called by readFile. It works like onFrame but has no catch, takes its timestamp from
	 * computePresentationTime, and returns false when the codec is closed or offers no buffer.
	 */
	public boolean onFrameok(byte[] buf, int offset, int length) {
         if (mCodec == null) { // the decoder could not be opened
             return false;
         }
         ByteBuffer[] inputBuffers = mCodec.getInputBuffers();
         int inputBufferIndex = mCodec.dequeueInputBuffer(-1);
        
         if (inputBufferIndex >= 0) {
         ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
           inputBuffer.clear();
           inputBuffer.put(buf, offset, length);
           // The timestamp comes from the input buffer index, so it repeats as buffers are reused
           // rather than rising with each frame.
           mCodec.queueInputBuffer(inputBufferIndex, 0, length, computePresentationTime(inputBufferIndex), 0);
           mCount++;
           MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
           int outputBufferIndex = mCodec.dequeueOutputBuffer(info, 0);
           
           while (outputBufferIndex >= 0) {
              mCodec.releaseOutputBuffer(outputBufferIndex, true);
              outputBufferIndex = mCodec.dequeueOutputBuffer(info, 0);
            }
            return true;
         }
         return false;
}

	
    /**
     * Formats an int as dotted octets, highest byte first. Each octet is masked to 0–255, so a
     * negative int still gives unsigned values.
     */
    public String intToIp(int i) {
        return (i >> 24 & 0xFF) + "." + ((i >> 16) & 0xFF)
                + "." + ((i >> 8) & 0xFF) + "."
                + (i & 0xFF);
    }
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	/**
	 * Reads only the image bounds first, then decodes with inSampleSize set to the int part of
	 * max(w / width, h / height) and scales to exactly w × h. For an 800 × 400 file at 200 × 100
	 * the factor 0.25 truncates to 0, which BitmapFactory treats as 1. At 1600 × 800 the factor is
	 * 2, so the decode is 400 × 200 before scaling up.
	 */
	public Bitmap convertToBitmap(String path, int w, int h) {
	    BitmapFactory.Options opts = new BitmapFactory.Options();

	    opts.inJustDecodeBounds = true;
	    opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
	    // 设置为true,decodeFile先不创建内存空间,只读边长
	    BitmapFactory.decodeFile(path, opts);
	    int imageWidth = opts.outWidth;
	    int imageHeight = opts.outHeight;
        Log.e("","width:"+ imageWidth + "height:"+ imageHeight);
	    int scale = (int) Math.max((float) w / (float) imageWidth,
	            (float) h / (float) imageHeight);
	    opts.inJustDecodeBounds = false;
	    opts.inSampleSize = scale;

	    WeakReference<Bitmap> weak = new WeakReference<Bitmap>(BitmapFactory
	            .decodeFile(path, opts));

	    return Bitmap.createScaledBitmap(weak.get(), w, h, true);
	}
	    
    /**
     * Builds list rows from imagePaths and totalfile and keeps check state per row index. The
     * buttons read mCBFlag, and checks restores a row's checkbox when a view is reused.
     */
    public class ImageAdapter extends BaseAdapter {

        private LayoutInflater mInflater;
        private List<Map<String, String>> mData;
        public Map<Integer, Boolean> mCBFlag;
        private boolean[] checks;

        public ImageAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
            init();
        }

        /**
         * Rebuilds the rows and clears every check flag; called from the constructor and from
         * fresh().
         */
        private void init() {
            mData = new ArrayList<Map<String, String>>();
            for (int i = 0; i < Video.this.totalfile; i++) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("img", imagePaths.get(i).toString());
                map.put("title", getRealName(imagePaths.get(i).toString()));
                mData.add(map);
            }

            mCBFlag = new HashMap<Integer, Boolean>();
            for (int i = 0; i < Video.this.totalfile; i++) {
                mCBFlag.put(i, false);
            }

            checks = new boolean[totalfile];
        }

        /**
         * Returns the text after the last '/', so /x/Download/ch/0001.jpg gives 0001.jpg. The loop
         * stops before index 0.
         */
        public String getRealName(String path) {
            if (path != null) {
                int len = path.length();
                int num = 0;
                for (int i = len-1; i > 0; i--) {
                    if (path.charAt(i) == '/') {
                        break;
                    }
                    num++;
                }
                path = path.substring(len - num);
            }
            return path;
        }

        public int getCount() {
            return mData.size();
        }

        public Object getItem(int position) {
            return mData.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public void removeItem(int i) {
            mData.remove(i);
            notifyDataSetChanged();
        }

        /**
         * Refresh after imagePaths has grown. It clears all selections because init rebuilds the
         * flags.
         */
        public void fresh() {
            notifyDataSetChanged();
            init();
        }

        /**
         * Decodes the full picture from imagePaths for every row shown, so position must be below
         * imagePaths.size().
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position+1 > totalfile) {
                Log.e("", "position:" + position + "totolfile:" + totalfile
                        + "convertView:" + convertView);
            }

            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.vlist, null);
                holder.img = (ImageView) convertView.findViewById(R.id.img);
                holder.title = (TextView) convertView.findViewById(R.id.title);
                holder.cBox = (CheckBox) convertView.findViewById(R.id.cb);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Bitmap bt= BitmapFactory.decodeFile(imagePaths.get(position));

            holder.img.setImageBitmap(bt);
            holder.title.setText(getRealName(imagePaths.get(position)));
            // The listener is replaced before setChecked restores the stored state. Otherwise the
            // old listener of a reused view would receive that change and write it to the row the
            // view served before.
            holder.cBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                public void onCheckedChanged(CompoundButton buttonView,
                        boolean isChecked) {
                    if (isChecked == true) {
                        mCBFlag.put(position, true);
                        checks[position] = true;
                    } else {
                        mCBFlag.put(position, false);
                        checks[position] = false;
                    }
                }
            });

            holder.cBox.setChecked(checks[position]);
            return convertView;
        }

        /**
         * Cached child views of a row, stored as the row's tag so reused rows skip the lookups.
         */
        public final class ViewHolder {
            public ImageView img;
            public TextView title;
            public CheckBox cBox;
        }
    }
    
	
	   /**
	    * After the native DeleteAllJPG call, deletes local files under <external storage
	    * root>/<callname>/ and rebuilds the list with a new adapter.
	    */
	   private void ShowDelalljpgDialog() {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.icon);
			builder.setTitle("Delete all JPG files?"); //标题 
			builder.setMessage("");    //内容
			builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				
				public void onClick(DialogInterface dialog, int which) {
					DeleteAllJPG();
	        		mypictureView.setVisibility(View.INVISIBLE);
	        		mSurfaceView.setVisibility(View.VISIBLE);
	        			
	        	 	String pathsd= Environment.getExternalStorageDirectory().toString()+"/";
	     	 		String imagePath = pathsd + callname +"/";
	     	 		delAllFile(imagePath);
	     	 		imagePaths= getImagePathFromSD();
					totalfile= imagePaths.size();
	                Log.e("","totalfile3:" + totalfile);
					imageAdapter= new ImageAdapter(getApplicationContext());
					listView.setAdapter(imageAdapter);
					initview();
				}
			});
			
			builder.setNegativeButton("", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			builder.create().show();
	   }

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
  // Back or home runs the same shutdown order as the other exits and moves to FacedetectActivity
  // before the default key handling.
  if (keyCode == KeyEvent.KEYCODE_BACK
           || keyCode == KeyEvent.KEYCODE_HOME) {

          exitcapture= true;
          try {
                  if ( server != null) {
                          server.close();
                          server= null;
                  }
                  if ( jpgserver != null ) {
                         jpgserver.close();
                         jpgserver= null;
                  }
          } catch (IOException e) {
          }
          if (jpgdevice == 1) {
                 JPGStopRecord();
                 JPGStopDecoder();
         } else 
                 pausevideo();
          Intent intent2 = new Intent();  
   		 intent2.setClass(Video.this,FacedetectActivity.class);
           startActivity(intent2);
          finish();
       
  }
         
         return super.onKeyDown(keyCode, event);
}
    
	   /**
	    * 删除指定文件夹下所有文件
	    * 
	    * @param path
	    *            文件夹完整绝对路径
	    */
	   public static boolean delAllFile(String path) {
	       // Deletes the files in path and, recursively, in its subfolders, but leaves the
	       // folders. It returns false if path is missing or is not a folder, and true only when a
	       // subfolder was found. A folder holding two pictures and no subfolder returns false
	       // after deleting both.
	       File file = new File(path);
	       if (!file.exists()) {
	           return false;
	       }
	       if (!file.isDirectory()) {
	           return false;
	       }
	       boolean fag= false;
	       String[] tempList = file.list();
	       File temp = null;
	       for (int i = 0; i < tempList.length; i++) {
	           if (path.endsWith(File.separator)) {
	               temp = new File(path + tempList[i]);
	           } else {
	               temp = new File(path + File.separator + tempList[i]);
	           }
	           if (temp.isFile()) {
	               temp.delete();
	           }
	           if (temp.isDirectory()) {
	               delAllFile(path + "/" + tempList[i]);
	               fag= true;
	           }
	       }
		   return fag;
	}   
	 	
	    /**
	     * Confirmation dialog that stops the listeners and MediaCodec playback and returns to
	     * FacedetectActivity.
	     */
	    private void ShowExitDialog() {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.icon);
			builder.setTitle(""); //标题 
			builder.setMessage("Exit Video?");    //内容
			
			builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {	
				public void onClick(DialogInterface dialog, int which) {
					exitcapture= true;
					try {
						if ( server != null) {
							server.close();
							server= null;
						}
						if ( jpgserver != null ) {
							jpgserver.close();
							jpgserver= null;
						}
					} catch (IOException e) {
					}
					pausevideo();
					Intent intent2 = new Intent();  
	                intent2.setClass(Video.this,FacedetectActivity.class);
					startActivity(intent2);
					finish(); 
					
						
				}
			});
			
			builder.setNegativeButton("", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
				}
			});
			builder.create().show();
	   }

	    private void ShowDelHintDialog() {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.icon);
			builder.setTitle(""); //标题 
			builder.setMessage("Delete file?");    //内容
			builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {	
				// Deletes the file of every checked row, then rebuilds the list and the adapter so
				// the flags match the new rows.
				public void onClick(DialogInterface dialog, int which) {
	                for (int i = 0; i < totalfile; i++) {
	                	if (imageAdapter.mCBFlag.get(i) == true) {
	                		String path1= imagePaths.get(i);
	                		Log.e("","path1:"+ path1);

	                		boolean bman= Video.deleteOneFile(imagePaths.get(i));
	                		Log.e("","--del:"+ bman);
	                    }
	                }
			
				imagePaths= getImagePathFromSD();
				totalfile= imagePaths.size();
                Log.e("","totalfile3:" + totalfile);
				imageAdapter= new ImageAdapter(getApplicationContext());
				listView.setAdapter(imageAdapter);
				
				initview();
				}
			});
			
			builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
				}
			});
			builder.create().show();
	   }

    /**
     * Deletes a file, or deletes a folder with all its content depth-first so each folder is empty
     * when its own delete runs. A missing file is ignored.
     */
    public void deleteFile(File file) {   
        if (file.isDirectory()) {   
            File[] files = file.listFiles();   
            for (int i = 0; i < files.length; i++) {   
                Video.this.deleteFile(files[i]);   
            }   
            file.delete();   
        } else {   
            if (file.exists())   
                file.delete();   
        }   
        
    }   
	/**
	 * 删除单个文件
	 * @param   filePath    被删除文件的文件名
	 * @return 文件删除成功返回true，否则返回false
	 */
	public static boolean deleteOneFile(String filePath){
		// Returns the result of File.delete for a regular file; folders and missing paths give
		// false.
		File file = new File(filePath);
		if(file.isFile() && file.exists()){
			Log.e("","now delete......");
			return file.delete();
		}
		return false;
	}
	
	 public String getSDPath(){ 
	     File sdDir = Environment.getExternalStorageDirectory(); // kept when not mounted: file calls there fail instead of a crash here
	     boolean sdCardExist = Environment.getExternalStorageState()   
	                         .equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在 
	     if   (sdCardExist)   {                               
	         sdDir = Environment.getExternalStorageDirectory();//获取根目录 
	      } 
	      // Both branches pick the same directory, so the result is <external storage>/Download
	      // whether or not storage is mounted.
	      return sdDir.toString()+"/Download"; 
	} 
	 
	 
	/**
	 * Writes bmp as an uncompressed 24-bit BMP: a 14-byte file header, a 40-byte info header, then
	 * pixel rows. Each row holds 3 bytes per pixel plus width % 4 bytes of padding, which makes
	 * the row a multiple of 4: width 5 gives 15 + 1 = 16, and width 7 gives 21 + 3 = 24.
	 */
	private void saveBmp(Bitmap bmp, String filename)
	{
	    if (bmp == null)
	        return;
	    int nBmpWidth = bmp.getWidth();
	    int nBmpHeight = bmp.getHeight();
	    Log.e("","nBmpWidth:" + nBmpWidth);
	    Log.e("","nBmpHeight:" + nBmpHeight);
	    int bufferSize = nBmpHeight * (nBmpWidth * 3 + nBmpWidth % 4);
	    try
	    {
	        File file = new File(filename);
	        if (!file.exists())
	            file.createNewFile();
	        FileOutputStream fileos = null;
	        fileos = new FileOutputStream(filename);
	        // bmp header
	        int bfType = 0x4d42;
	        // File size is both headers (54 bytes) plus the pixel data; the pixels start right
	        // after the headers.
	        long bfSize = 14 + 40 + bufferSize;
	        int bfReserved1 = 0;
	        int bfReserved2 = 0;
	        long bfOffBits = 14 + 40;
	        // save it in Little_Endian
	        writeWord(fileos, bfType);
	        writeDword(fileos, bfSize);
	        writeWord(fileos, bfReserved1);
	        writeWord(fileos, bfReserved2);
	        writeDword(fileos, bfOffBits);
	        // bmp infoheader
	        long biSize = 40L;
	        long biWidth = nBmpWidth;
	        long biHeight = nBmpHeight;
	        int biPlanes = 1;
	        int biBitCount = 24;
	        long biCompression = 0L;
	        long biSizeImage = 0L;
	        long biXpelsPerMeter = 0L;
	        long biYPelsPerMeter = 0L;
	        long biClrUsed = 0L;
	        long biClrImportant = 0L;
	        // save it in Little_Endian
	        writeDword(fileos, biSize);
	        writeLong(fileos, biWidth);
	        writeLong(fileos, biHeight);
	        writeWord(fileos, biPlanes);
	        writeWord(fileos, biBitCount);
	        writeDword(fileos, biCompression);
	        writeDword(fileos, biSizeImage);
	        writeLong(fileos, biXpelsPerMeter);
	        writeLong(fileos, biYPelsPerMeter);
	        writeDword(fileos, biClrUsed);
	        writeDword(fileos, biClrImportant);
	        byte[] buffer = new byte[bufferSize];
	        int k = 0;
	        int width = nBmpWidth * 3 + nBmpWidth % 4;
	        // rows are stored bottom-up
	        for (int i = nBmpHeight - 1; i >= 0; i--)
	        {
	            for (int j = 0, l = 0; j < nBmpWidth; j++, l += 3)
	            {
	                // Image row nBmpHeight-1-i goes to buffer row i, so buffer row 0, the first
	                // row in the file, is the bottom image row. Bytes are written blue, green, red
	                // from the ARGB int, and alpha is dropped.
	                k = bmp.getPixel(j, nBmpHeight - 1 - i);
	                buffer[i * width + l + 0] = (byte) (k & 0x000000FF);
	                buffer[i * width + l + 1] = (byte) ((k & 0x0000FF00) >> 8);
	                buffer[i * width + l + 2] = (byte) ((k & 0x00FF0000) >> 16);
	            }
	        }
	        fileos.write(buffer);
	        fileos.flush();
	        fileos.close();
	    } catch (FileNotFoundException e)
	    {
	        e.printStackTrace();
	    } catch (IOException e)
	    {
	        e.printStackTrace();
	    }
	}
	/**
	 * Little-endian 16-bit write: 0x4d42 becomes 42 4D.
	 */
	protected void writeWord(FileOutputStream fos, int value) throws IOException 
	{
        byte[] b = new byte[2];
        b[0] = (byte) (value & 0xff);
        b[1] = (byte) (value >> 8 & 0xff);
        fos.write(b);
    }

	/**
	 * Little-endian 32-bit write of the low four bytes; writeLong below is identical.
	 */
	protected void writeDword(FileOutputStream fos, long value) throws IOException {
	    byte[] b = new byte[4];
	    b[0] = (byte) (value & 0xff);
	    b[1] = (byte) (value >> 8 & 0xff);
	    b[2] = (byte) (value >> 16 & 0xff);
	    b[3] = (byte) (value >> 24 & 0xff);
	    fos.write(b);
	}

	protected void writeLong(FileOutputStream fos, long value) throws IOException {
	    byte[] b = new byte[4];
	    b[0] = (byte) (value & 0xff);
	    b[1] = (byte) (value >> 8 & 0xff);
	    b[2] = (byte) (value >> 16 & 0xff);
	    b[3] = (byte) (value >> 24 & 0xff);
	    fos.write(b);
	}
	    
	   @Override 
	   public boolean onTouchEvent(MotionEvent event) { 
	    // Every finger release toggles between split and full-screen layout, and all touch events
	    // are consumed.
	    int action = event.getAction(); 
	    if (action == MotionEvent.ACTION_UP) { 
	        NowScale();
	    } 
	    return true; 
	} 
	
	/**
	 * Split layout restores the panel-sized video area and the controls, then posts code 5 so the
	 * picture view is hidden again on the next message pass. Full screen fits a 1920:1080 area
	 * inside the screen and centres it.
	 */
	public void NowScale() {
	    isScale= (isScale ? false: true);
	    if ( isScale ) {
			RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams( g_width, screen_height);
			lp1.leftMargin = 0;
			lp1.topMargin = 0;
			
			mypictureView.setVisibility(View.VISIBLE);
			mSurfaceView.setLayoutParams(lp1);
			videobuttonCapture.setVisibility(View.VISIBLE);
			videobuttonRec.setVisibility(View.VISIBLE);
			delbtn.setVisibility(View.VISIBLE);
			analysisbtn.setVisibility(View.VISIBLE);
			comparebtn.setVisibility(View.VISIBLE);
			listView.setVisibility(View.VISIBLE);
			if ( bRecord)
				videoalarmrec.setVisibility(View.VISIBLE);
        
			Message msg = new Message();
	        msg.what = 5;
	        handler.sendMessage(msg);
	    } else {
	    	double v1= screen_width;
	    	double v2= screen_height;
	        Log.e("","" +  v1  +""  + v2 );
	         double value= v1/v2;
	         double d1, d2;

	         double d0= 1920.0/1080.0;
	         // A screen wider than 16:9 keeps full height: 2400 × 1080 has ratio 2.22 and gets a
	         // 1920 × 1080 area at x 240. A narrower screen keeps full width: 1280 × 800 gets a
	         // 1280 × 720 area at y 40.
	         if ( value > d0 ) {
		          d1 = d0*v2;
		          d2 = v2;
		         } else {
		          d2= v1/d0;
		          d1 = v1;
		         }
		         // The cast binds before the division, so (int)(v1 - d1) is halved as an integer.
		         g_startX= (int)(v1-d1)/2;
		         g_startY= (int)(v2-d2)/2;
		         g_startW= (int) d1;
		         g_startH= (int) d2;

				RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams( g_startW, g_startH);
				lp1.leftMargin = g_startX;
				lp1.topMargin = g_startY;
				mSurfaceView.setLayoutParams(lp1);

	        
	        videobuttonCapture.setVisibility(View.INVISIBLE);
	        videobuttonRec.setVisibility(View.INVISIBLE);
	        delbtn.setVisibility(View.INVISIBLE);
	        analysisbtn.setVisibility(View.INVISIBLE);
	        comparebtn.setVisibility(View.INVISIBLE);
	        listView.setVisibility(View.INVISIBLE);
	        
	        mypictureView.setVisibility(View.INVISIBLE);
	        videoalarmrec.setVisibility(View.INVISIBLE);
	    }
	    
	}
	   
	 /**
	  * Returns the year followed by zero-padded month, day, hour, minute and second, 14 digits for
	  * a four-digit year; 9 becomes 09.
	  */
	 public String GetFiletime(){
	     Calendar ca = Calendar.getInstance();
	        int year = ca.get(Calendar.YEAR);//获取年份
	        int month=ca.get(Calendar.MONTH)+1;//获取月份
	        int day=ca.get(Calendar.DATE);//获取日
	        int hour=ca.get(Calendar.HOUR_OF_DAY);//小时
	        int minute=ca.get(Calendar.MINUTE);//分
	        int second=ca.get(Calendar.SECOND);//秒
			
	        String smonth = String.valueOf(month);
	        String sday = String.valueOf(day);
	        String shour = String.valueOf(hour);
	        String svminute = String.valueOf(minute);
	        String ssecond = String.valueOf(second);
	        if(month<10)            //月份
	            smonth = "0" +  String.valueOf(month);
	        if(day<10)            //日
                sday = "0" +  String.valueOf(day); 
	        
	        if(hour<10)            //时
                shour = "0" +  String.valueOf(hour); 
	        
	        if(minute<10)        //分
                svminute = "0" +  String.valueOf(minute);         
	        
	        if(second<10)        //秒
                ssecond = "0" +  String.valueOf(second);
			
	        String sd = year  + smonth  + sday + shour + svminute+ ssecond;
		 return sd;
	 }
	 
	/**
	 * Starts MP4RecordFile with the stamp, without extension, as the file name inside
	 * g_mp4filepath.
	 */
	public void StartRecord(){
			g_mp4filename= GetFiletime() + "" ;
			Log.e("","" + g_mp4filename);
			MP4RecordFile threadrecord = new MP4RecordFile();
			new Thread(threadrecord).start();
	}
	/**
	 * Clears exitcapture and MYCAP first, because the stop paths set exitcapture and readFile runs
	 * only while it is false.
	 */
	public void StartTCP(){
			this.exitcapture= false;
			MYCAP= 0;
			TCPClient tcpclient = new TCPClient();
			new Thread(tcpclient).start();
	}
	/**
	 * Starts readFile on its own thread and keeps the reference in readFileThread.
	 */
	public void startvideo(){
      readFileThread = new Thread(readFile);
      readFileThread.start();
	}
    Thread readFileThread;
	/**
	 * Stops readFile and the codec: it clears mflag, waits up to 30 × 100 ms = 3 s for stopvideo
	 * to fall to 0, then closes the decoder. readFile notices mflag only after its current read
	 * returns, and the wait gives up after 3 s either way. The calling thread is blocked
	 * meanwhile.
	 */
	public void pausevideo(){
    	if ( stopvideo == 1)  {
    		mflag= false;
    		for(int n = 0; n < 30; n++) {
    			if ( stopvideo== 0 )
    				break;
    			try {
					Thread.sleep(100);
				} catch (Exception e) {
					e.printStackTrace();
				}
    		}
    	}
		try {
			CloseDecoder();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns a new bitmap with each colour channel multiplied by contrast and offset by
	 * brightness; alpha is kept. Contrast 1.2 and brightness 10 turn 100 into 130.
	 */
	public static Bitmap enhanceImage(Bitmap src, float contrast, float brightness){
	    ColorMatrix cMatrix = new ColorMatrix(new float[]{contrast, 0, 0, 0, brightness,
	            0, contrast, 0, 0, brightness,
	            0, 0, contrast, 0, brightness,
	            0, 0, 0, 1, 0});
	    
	    // 创建一个相同尺寸的可变的位图区,用于绘制调色后的图片
	    Bitmap bitmap = Bitmap.createBitmap(src.getWidth(),src.getHeight(),src.getConfig());
	    Canvas canvas = new Canvas(bitmap);//得到画笔对象
	    Paint paint = new Paint(); //新建paint
	    paint.setColorFilter(new ColorMatrixColorFilter(cMatrix));//设置颜色变换效果
	    canvas.drawBitmap(src,0,0,paint); //将颜色变化后的图片输出到新创建的位图区
	    return bitmap;
	}  
	/**
	 * Waits 700 ms and then starts readFile.
	 */
	class ThreadShow implements Runnable{
		@Override
		public void run() {
	   		try { 
	   			Log.e("","startvideo---");
	   			Thread.sleep(700);
	   			startvideo();
			} catch (Exception e) { 
    			e.printStackTrace();    
			}
		}
	}
	  /**
	   * Reads the H.264 stream in chunks of up to 16 KB, cuts it into NAL units at start codes and
	   * handles each unit: recording, decoder set-up from the first SPS, live rendering and still
	   * capture. h264frame must hold one whole unit plus two start codes within 600000 bytes, and
	   * the SPS and PPS must each fit in 100 bytes.
	   */
	  Runnable readFile = new Runnable() {
	    public void run() {

    			InputStream fIn=null;

		    	byte[] h264sps= new byte[100];
		    	byte[] h264pps= new byte[100];
		    	byte[] h264frame= new byte[600000];
		    	byte[] tcpbuf001= new byte[4*4096]; //每次读16k字节
		    	byte[] tmpbuf= new byte[32];
		    	byte[] h264yuv= null;
		    	
		    	int h264flag= 1;
		    	int waitforsps= 1;
		    	int decoderinited= 0;
		    	int is_i_frame= 0;
		    	int length= 0;
		    	int spslen= 100;
		    	int ppslen= 100;
		    	int a_bytesRead=0;
                int resolution= GetResolutionType();
				// Marks the thread as running for pausevideo and onTrimMemory. It is cleared at
				// the end of the thread and on a failed connect.
				stopvideo= 1;
                
		    	InetSocketAddress isa;
		    	Socket sock = null;
		    	OutputStream out = null;
		    	InputStream in = null;
		    	
		    	int len=0;

		        if ( aflag ) {
					try {
	                    // Non-zero resolution opens MediaCodec, connects to port 40003 within 20
	                    // s, and then sends the 12-byte opening message.
	                    if ( GetResolutionType()  !=  0  ) {
	                       	try {
	                            Log.e("","open codec");
								OpenDecoder();
							} catch (IOException e) {
								e.printStackTrace();
							} 
	                    	sock = new Socket();
	        		    	isa = new InetSocketAddress( IP, 40003); 
	        		    	try {
	        		    		sock.setReuseAddress(true);
	        		    		sock.setReceiveBufferSize(16*1024);
	        					// A failed connect releases the socket and the codec, clears
	        					// stopvideo and ends the thread without decoding.
	        					sock.connect(isa, 20000);
	        				} catch (IOException e2) {
	        					stopvideo=0;
	        					try {
	        						sock.close();
	        						CloseDecoder();
	        					} catch (IOException e3) {
	        					}
	        					return;
	        				}
	                    	in = sock.getInputStream();
	                    	out= sock.getOutputStream();
	        			    Calendar ca = Calendar.getInstance();
	        			    int year = ca.get(Calendar.YEAR);//获取年份
	        			    int month=ca.get(Calendar.MONTH)+1;//获取月份
	        			    int day=ca.get(Calendar.DATE);//获取日
	        			    int hour=ca.get(Calendar.HOUR_OF_DAY);//小时
	        			    int minute=ca.get(Calendar.MINUTE);//分
	        			    int second=ca.get(Calendar.SECOND);//秒
	        			    // The opening message is the bytes '_' 'o' 0 0, then year minus 2000,
	        			    // month, day, hour, minute and second, then the fixed pair 0x0b 0x00.
	        			    tcpbuf001[0]= '_'; tcpbuf001[1]= 'o';tcpbuf001[2]= 0;tcpbuf001[3]= 0;
	        			    tcpbuf001[4]= (byte) (year - 2000);
                    		tcpbuf001[5]= (byte) (month); 
                    		tcpbuf001[6]= (byte) (day);   
                    		tcpbuf001[7]= (byte) (hour);   
		                    tcpbuf001[8]= (byte) (minute);   
			                tcpbuf001[9]= (byte) (second);   

			                tcpbuf001[10]= 0x0b;tcpbuf001[11]= 0x00;
                            len=12; 
                    		out.write( tcpbuf001, 0, len);
	                    } else {
	                        // With resolution 0, the native version query decides the device type.
	                        // Type 1 hands the surface to the native JPG decoder and ends this
	                        // thread; any other type goes through the same connect and opening
	                        // message.
	                        int devicetype= GetVersion(tmpbuf);
	                        jpgdevice= devicetype;
		                    Log.e("","version:"+ new String(tmpbuf).trim() + "" + jpgdevice );
	                       	if ( devicetype == 1 ) {
	                               g_mp4filepath.trim();
	                               Log.e("","" + g_mp4filepath);
	                               JPGStartDecoder(mSurfaceView.getHolder().getSurface());
	                               return;
	                       }
	                    	try {
	                            Log.e("","open codec 1");
	    						OpenDecoder();
	    					} catch (IOException e) {
	    						e.printStackTrace();
	    					} 
		                	sock = new Socket();
		    		    	isa = new InetSocketAddress( IP, 40003);
		    		    	
		    				try {
		    					sock.connect(isa, 20000);
		    				} catch (IOException e2) {
		    					stopvideo=0;
		    					Log.e("","stopvideo");
		    					try {
		    						sock.close();
		    						CloseDecoder();
		    					} catch (IOException e3) {
		    					}
		    					return;
		    				}
		                	in = sock.getInputStream();
		                	out= sock.getOutputStream();
                            Calendar ca = Calendar.getInstance();
                            int year = ca.get(Calendar.YEAR);//获取年份
                            int month=ca.get(Calendar.MONTH)+1;//获取月份
                            int day=ca.get(Calendar.DATE);//获取日
                            int hour=ca.get(Calendar.HOUR_OF_DAY);//小时
                            int minute=ca.get(Calendar.MINUTE);//分
                            int second=ca.get(Calendar.SECOND);//秒
                            tcpbuf001[0]= '_'; tcpbuf001[1]= 'o';tcpbuf001[2]= 0;tcpbuf001[3]= 0;
                            tcpbuf001[4]= (byte) (year - 2000);
                    		tcpbuf001[5]= (byte) (month); 
                    		tcpbuf001[6]= (byte) (day);   
                    		tcpbuf001[7]= (byte) (hour);   
		                    tcpbuf001[8]= (byte) (minute);   
			                tcpbuf001[9]= (byte) (second);   

			                tcpbuf001[10]= 0x0b;tcpbuf001[11]= 0x00;
                            len=12; 
	                    	out.write( tcpbuf001, 0, len);
	                    }
					} catch (IOException e1) {
				        Log.e("","------------------write-----");
					}
		        } else {
					try {
						Log.e("","PathFileName-2:"+ PathFileName);
                        // For file playback, if the file cannot be opened, fIn stays null. The
                        // first read in the loop then throws, which ends the loop at once.
                        fIn = new FileInputStream(PathFileName);
    		        	try {
                            Log.e("","open codec");
    						OpenDecoder();
    					} catch (IOException e) {
    						e.printStackTrace();
    					} 
					} catch (IOException e) {
				        Log.e("","------------------write-----");
					} 
		        }

				mflag= true;
				
				FileOutputStream fp=null;
		        // Each pass reads one chunk. End of stream or any read error ends the loop, as
		        // does a cleared mflag or a set exitcapture.
		        while ( mflag && exitcapture == false) {  

		        	try { 
		        		if ( aflag == false )
		       	    		a_bytesRead = fIn.read(tcpbuf001,0,tcpbuf001.length); 
		       	    	else
		       	    		a_bytesRead = in.read(tcpbuf001,0,tcpbuf001.length); 
		        		if ( a_bytesRead < 0 )
		        			break;
		        	} catch (Exception ex) {
		        		Log.e("","" + ex.getMessage());
		        		break;
		       	     }	
		        	
		       		// MergeBuffer copies until just past a start code. A 16 KB chunk with codes
		       		// ending at offsets 99 and 4999 is therefore consumed in three calls of 100,
		       		// 4900 and 11384 bytes.
		       		int tmpoffset= 0;
		    		while ( (a_bytesRead - tmpoffset) > 0) {
		    			int merged= MergeBuffer( h264frame, length, tcpbuf001, tmpoffset, a_bytesRead- tmpoffset);
		    			tmpoffset+= merged;
		    			length+= merged;

		    	        // Runs at most once per stop, because the window is reset first. A unit is
		    	        // complete here and sits in h264frame as leading start code, NAL data and
		    	        // trailing start code, so its first length - 4 bytes form the unit and
		    	        // h264frame[4] is its header byte.
		    	        while (mTrans == 0x00000001) {
		    	        	String name= "";
		    	        	mTrans = 0xFFFFFFFF;
		    	        	
		    	        	// The first start code only begins the first unit; any bytes before it
		    	        	// are dropped when the buffer is reset below.
		    	        	if (h264flag == 1) {
		    	        		h264flag= 0;
		    	        	}  else {
		    	                if (waitforsps == 1) { // drop frames until the first sps arrives
		    	                	// The low 5 bits of the header give the H.264 unit type: 7 is
		    	                	// SPS, 8 is PPS and 5 is an IDR slice. Keeping the start code
		    	                	// in bytes 0–3 with length 4 lets the next unit build on it.
		    	                	if ( (h264frame[4]&0x1F) != 7 ) { 
		    	                	h264frame[0]= 0;
		    	                	h264frame[1]= 0;
		    	                	h264frame[2]= 0;
		    	                	h264frame[3]= 1;
		    	                	length= 4;
		    	                	break;
		    	                	}
		    	                	waitforsps= 0;
		    	                }
 								// Recording writes each unit with its leading start code, so the
 								// .h264 file is a plain Annex B stream. The file opens on the
 								// first unit after bRecord turns true.
 								if ( bRecord ) {
			        				if ( fp== null  )   { 
				        				try {
				        					Calendar ca = Calendar.getInstance();
				        					int year = ca.get(Calendar.YEAR);//获取年份
				        					int month=ca.get(Calendar.MONTH)+1;//获取月份
				        					int day=ca.get(Calendar.DATE);//获取日
				        					int hour=ca.get(Calendar.HOUR_OF_DAY);//小时
				        					int minute=ca.get(Calendar.MINUTE);//分
				        					int second=ca.get(Calendar.SECOND);//秒
				        					
				        					String smonth = String.valueOf(month);
				        					String sday = String.valueOf(day);
				        					String shour = String.valueOf(hour);
				        					String svminute = String.valueOf(minute);
				        					String ssecond = String.valueOf(second);
				        					if(month<10)            //月份
				        						smonth = "0" +  String.valueOf(month);
				        					if(day<10)            //日
				        		                sday = "0" +  String.valueOf(day); 
				        					
				        					if(hour<10)            //时
				        		                shour = "0" +  String.valueOf(hour); 
				        					
				        					if(minute<10)        //分
				        		                svminute = "0" +  String.valueOf(minute);         
				        					
				        					if(second<10)        //秒
				        		                ssecond = "0" +  String.valueOf(second);

				        					name= getSDPath() + "/" + "20022" + "/" + year+smonth+sday+shour+svminute+ssecond+".h264";
					        		    	fp = new FileOutputStream(name);
				        				} catch (FileNotFoundException e) {
				        					e.printStackTrace();
				        				}
			        				}
			        				int tmplen= length-4;
			        				try {
			        					if ( fp != null ) {
			        						fp.write(h264frame, 0, tmplen);
			        						fp.flush();
			        					}
			        				} catch (IOException e) {
			        					e.printStackTrace();
			        				}
								} else {
	    	        				if ( fp!= null  )   { 
			        					try {
			        						fp.close();
			        					} catch (IOException e) {
			        					}
			        					fp= null;
			        				}
								}
		    	                // is_i_frame becomes 1 at an SPS seen in live mode and stays 1 for
		    	                // the units after it. Any unit seen while MYCAP is not 0 clears
		    	                // it, so live rendering restarts only at the next SPS.
		    	                if (MYCAP == 0) {
			    	        		if ((h264frame[4]&0x1F) == 7) 
		    	        			{ // sps
		    	        				// The native decoder is sized once, from the first SPS.
		    	        				// With resolution 0 the size comes from the SPS and a
		    	        				// width of 1920 is rounded to 1920 × 1088; otherwise it is
		    	        				// 704 × 576. The output buffer holds width × height × 2
		    	        				// bytes, so 1280 × 720 gives 1 843 200.
		    	        				if (decoderinited == 0) {
		                                    int dsize=0;
		                                    int vwidth = 704;
		                                    int vheight = 576;
		                                    if ( resolution == 0 ) {
		                                        int[] vsize = H264SpsParser.getSizeFromSps(h264frame);
		                                        Log.e("", ""+ vsize[0] +""+ vsize[1] );
		                                        if ( vsize[0] == 1920 ) {
		                                            vwidth = 1920;
		                                            vheight = 1088;
                                                } else {
                                                    vwidth = vsize[0];
                                                    vheight = vsize[1];
                                                }
		                                        dsize = vwidth*vheight*2;
		                                    } else {
		                                        dsize = vwidth*vheight*2;
		                                    }
		                                    h264yuv = new byte[dsize];
	
		                                    InitDecoder(vwidth, vheight);
		                                    decoderinited = 1;
		                                }
		                                is_i_frame= 1;
		                            }
		    	        		}  else
		    	        			is_i_frame= 0;
	
		                        
		                        // The latest SPS and PPS are kept, without their trailing start
		                        // code, to prime DecoderNal before each still.
		                        if ((h264frame[4]&0x1F) == 7) { //sps
		                            spslen= length-4;
		                            System.arraycopy(h264frame, 0, h264sps, 0, spslen);
		                        }
		                        if ((h264frame[4]&0x1F) == 8) {  //pps
		                            ppslen= length-4;
		                            System.arraycopy(h264frame, 0, h264pps, 0, ppslen);
		                        }
	
		                        if (decoderinited == 1) {
		                            // Live rendering needs the decoder set up and an SPS seen, and
		                            // it skips units whose whole header byte is 0x06.
		                            if  (MYCAP == 0 && is_i_frame == 1 && exitcapture == false && h264frame[4]!= 0x06 ) {
	                                    onFrameok(h264frame, 0 , length-4);
		                            }
		                            // A still is taken only from an IDR slice. With resolution 0,
		                            // a remote request moves to MYCAP 2 and holds, while a button
		                            // request goes back to 0. With other resolutions both kinds go
		                            // back to 0.
		                            if  (MYCAP == 1 && (h264frame[4]&0x1F) == 5 ) { 
		    	        	    		if (  resolution == 0 ) {
		    	        	    			if ( MANUALCAP == 1 ) {
		    	        	    				MANUALCAP= 0;
		    	        	    				MYCAP= 0;
		    	        	    			} else
		    	        	    				MYCAP= 2;
		    	        	    		} else {
		    	        	    			MANUALCAP= 0;
		    	        	    			MYCAP= 0;
		    	        	    		}
		    	        	    		
		    	        				Log.e("","[0]:" + h264frame[0]  + "[1]:" + h264frame[1] + "[2]:" + h264frame[2] + "[3]:" + h264frame[3] + "[4]:" + h264frame[4] +  "length:" + (length-4) );
		    	        	    		
		    	        	    		// SPS and PPS go in before the slice so the native decoder
		    	        	    		// has its parameters. The size returned for the slice is
		    	        	    		// how many bytes of h264yuv saveToJPG writes.
		    	        	    		DecoderNal(h264sps, spslen, h264yuv);
		    	        	    		DecoderNal(h264pps, ppslen, h264yuv);
		    	        	    		int dsize = DecoderNal(h264frame, length-4, h264yuv);
	
		                                    Calendar ca = Calendar.getInstance();
		                                    int year = ca.get(Calendar.YEAR);//获取年份
		                                    int month=ca.get(Calendar.MONTH)+1;//获取月份
		                                    int day=ca.get(Calendar.DATE);//获取日
		                                    int hour=ca.get(Calendar.HOUR_OF_DAY);//小时
		                                    int minute=ca.get(Calendar.MINUTE);//分
		                                    int second=ca.get(Calendar.SECOND);//秒
		                                    
		                                    String smonth = String.valueOf(month);
		                                    String sday = String.valueOf(day);
		                                    String shour = String.valueOf(hour);
		                                    String svminute = String.valueOf(minute);
		                                    String ssecond = String.valueOf(second);

		                                    if(month < 10)            //月份
		                                        smonth = "0" +  String.valueOf(month);
		                                    if(day < 10)             //日
		                                        sday = "0" +  String.valueOf(day); 
		                                    
		                                    if(hour < 10)            //时
		                                        shour = "0" +  String.valueOf(hour); 
		                                    
		                                    if(minute < 10)         //分
		                                        svminute = "0" +  String.valueOf(minute);         
		                                    
		                                    if(second < 10)         //秒
		                                        ssecond = "0" +  String.valueOf(second);

	
						    				MYCAPFile= getSDPath() + "/" + chan.trim() + "/" + year+smonth+sday+shour+svminute+ssecond+".jpg";
	
		                                    Log.e("","save:"+ MYCAPFile);
	
	
		                                    saveToJPG(h264yuv, dsize, MYCAPFile, g_oil, g_water );
		                                    Log.e("","save ok");
		                                    
						    				// Readings belong to one capture, so they are cleared
						    				// after being written.
						    				g_oil= 0;
						    				g_water= 0;
						    				
		                                    readytoshow(4);
		    	        	        }

		    	        	        // Only file playback is paced, with one SleepMS call per unit
		    	        	        // once the decoder is set up.
		    	        	        if ( aflag == false )
		    	        	        	SleepMS(30000);
		    	        	    }
		    	        	}
    	                    // Restarts the buffer with the start code just found, as the prefix of
    	                    // the next unit.
    	                    h264frame[0]= 0;
    	                    h264frame[1]= 0;
    	                    h264frame[2]= 0;
    	                    h264frame[3]= 1;
    	                    length= 4;
		    	        }
		    		} 
		          } // while
		        
		        // Shuts the socket down before closing it, then closes the streams, the socket,
		        // the input file and the recording file. stopvideo falls to 0 only after this, so
		        // pausevideo waits for the cleanup.
		        try {
		        	if ( sock != null) {
                        sock.shutdownInput();
                        sock.shutdownOutput();
		        	}
	                if ( out != null ) {
	                        out.close();
	                }
	                if ( in != null ) {
	                        in.close(); 
	                }
	                if ( sock != null) {
	                        sock.close();
	                }
	                if ( fIn != null ) {
	                        fIn.close();
	                }
	                if ( fp != null ) {
	                        fp.close();
	                }
		        	
		        } catch (IOException e) {
        	        Log.e("","" + e.getMessage());
        	        
		        }
		        stopvideo= 0;
		        UninitDecoder();
				Log.e("","=======================game over==========================");
		    }
	  };
  	/**
  	 * Copies bytes from SockBuf[SockBufUsed] onward to NALBuf[NALBufUsed] onward, shifting each
  	 * into mTrans, and stops right after the byte that completes 00 00 00 01. It returns the
  	 * number of bytes copied, which equals SockRemain when no start code ends in the range.
  	 */
  	int MergeBuffer(byte[] NALBuf, int NALBufUsed, byte[] SockBuf, int SockBufUsed, int SockRemain)
  	{
  		int i = 0;
  		byte Temp;

  		for (; i<SockRemain; i++){
  			Temp = SockBuf[i + SockBufUsed];
  			NALBuf[i + NALBufUsed] = Temp;

  			mTrans <<= 8;
  			// A negative byte sign-extends and sets the upper bits, but those bits are shifted out
  			// within the next three bytes. The test below therefore still depends only on the last
  			// four bytes.
  			mTrans |= Temp;

  			// i is advanced past the matching byte so that the count includes it.
  			if (mTrans == 0x00000001) {
  				i++;

  				break;
  			}
  		}

  		return i;
  	}
	/**
	 * Writes size bytes of jpgbuffer, then a 6-byte trailer: four marker bytes 0x11 0x12 0x13 0x14
	 * when g_oil is above 1, otherwise four zero bytes, followed by oil and water each cut to one
	 * byte. Oil 35 and water 40 give 11 12 13 14 23 28. Errors are only printed.
	 */
	public static void saveToJPG(byte[] jpgbuffer, int size, String path, int g_oil, int g_water) {

		byte[] bminfo= new byte[6];
		
		if ( g_oil> 1) {
			 bminfo[0]= 0x11;
			 bminfo[1]= 0x12;
			 bminfo[2]= 0x13;
			 bminfo[3]= 0x14;
			 bminfo[4]= (byte) g_oil;
			 bminfo[5]= (byte) g_water;
		} else {
			 bminfo[0]= 0x00;
			 bminfo[1]= 0x00;
			 bminfo[2]= 0x00;
			 bminfo[3]= 0x00;
			 bminfo[4]= (byte) g_oil;
			 bminfo[5]= (byte) g_water;
		}

		File myCaptureFile = new File(path);
		try {
			FileOutputStream fileos = new FileOutputStream(myCaptureFile);
			fileos.write(jpgbuffer, 0, size);
			fileos.write(bminfo, 0, 6);
			fileos.flush();
			fileos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Draws bitmap on a white ARGB_8888 canvas, so transparent pixels become white. It appends the
	 * result as JPEG at quality 100 to outputFile, keeping existing content because the stream
	 * opens in append mode, then appends the same 6-byte trailer as saveToJPG.
	 */
	public static void saveBitmapToJPG(Bitmap bitmap, File outputFile, int g_oil,
			int g_water) throws IOException {
		Bitmap whitebitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(whitebitmap);
		canvas.drawColor(Color.WHITE);
		canvas.drawBitmap(bitmap, 0, 0, null);
		OutputStream stream = new FileOutputStream(outputFile, true);
		whitebitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
		ByteBuffer buf = ByteBuffer.allocate(6);
		if ( g_oil> 1) {
			 buf.put((byte) 0x11);
			 buf.put((byte) 0x12);
			 buf.put((byte) 0x13);
			 buf.put((byte) 0x14);
			 buf.put((byte) g_oil);
			 buf.put((byte) g_water);
		} else {
			 buf.put((byte) 0x00);
			 buf.put((byte) 0x00);
			 buf.put((byte) 0x00);
			 buf.put((byte) 0x00);
			 buf.put((byte) g_oil);
			 buf.put((byte) g_water);
		}
		stream.write(buf.array());
		stream.close();

	}
    /**
     * Only starts ThreadShow, which starts readFile after its delay.
     */
    class TCPClient implements Runnable {
		public void run() {
			Log.e("","TCPClient");
			new Thread(new ThreadShow()).start();
		}
	}

	/**
	 * Encodes frames from the native JPG device into an MP4 file while g_startrecord is true. Each
	 * non-empty JPEG fetched into the 400 KB buffer is decoded and passed to the encoder; the file
	 * is then finished and announced to the media scanner.
	 */
	class MP4RecordFile implements Runnable {
		public void run() {
			Log.e("","Enter MP4RecordFile");
			byte[] jpgbuf= new byte[409600];
			File mp4file= new File(g_mp4filepath, g_mp4filename);
			SequenceEncoderMp4 encoder;
			try {
				encoder= new SequenceEncoderMp4(mp4file);
			} catch (IOException e) {
				Log.e("performJcodec: ", "error! " + e.toString());
				return; // nothing to record into
			}
			// The loop does not wait when no frame is ready; it calls JPGGetJPGVideo again at
			// once.
			while ( g_startrecord ) {
				try {
					int jpglen= JPGGetJPGVideo(jpgbuf);
					if ( jpglen > 0 ) {
						encoder.encodeImage(BitmapFactory.decodeByteArray(jpgbuf, 0, jpglen));
					}
				} catch (IOException e) {
					Log.e("performJcodec: ", "error! " + e.toString());
				}
			}
			try {
				encoder.finish();
				sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(mp4file)));
			} catch (IOException e) {
				Log.e("performJcodec: ", "error! " + e.toString());
			}
			Log.e("","Leave MP4RecordFile");
		}
	}


	/**
	 * Listens on port 40004 for one command per connection, using a single read of up to 22 bytes
	 * of which only exactly 10 are understood, with byte 8 selecting the command. Command 1
	 * captures and takes readings from bytes 6 and 7, 0 resumes live video, 5 reports no picture,
	 * 4 deletes one picture by number and 6 deletes all.
	 */
	class MyCapture implements Runnable {
		byte[] SockBuf= new byte[22];
		public void run() {		
			Log.e("","Enter MyCapture");
			try {
				server = new ServerSocket(40004);
				while (exitcapture == false) {
					Socket sockTCP = server.accept();
					InputStream in = sockTCP.getInputStream();
					int bytesRead = in.read(SockBuf, 0, SockBuf.length);
					Log.e("","------>MyCapture bytesRead:"+ bytesRead);
					// A capture sets MYCAP for readFile. A JPG device instead saves natively at
					// once and lists the file through code 4. Readings above 1 are also shown.
					if ( bytesRead == 10 && SockBuf[8] == 1 ) {
						g_oil= SockBuf[6];
						g_water= SockBuf[7];
						MYCAP= 1;
						if  (jpgdevice == 1) {
							bm999notf= 1;
							Calendar ca = Calendar.getInstance();
							int year = ca.get(Calendar.YEAR);//获取年份
							int month=ca.get(Calendar.MONTH)+1;//获取月份
							int day=ca.get(Calendar.DATE);//获取日
							int hour=ca.get(Calendar.HOUR_OF_DAY);//小时
							int minute=ca.get(Calendar.MINUTE);//分
							int second=ca.get(Calendar.SECOND);//秒
							
							String smonth = String.valueOf(month);
							String sday = String.valueOf(day);
							String shour = String.valueOf(hour);
							String svminute = String.valueOf(minute);
							String ssecond = String.valueOf(second);
							if(month<10)            //月份
								smonth = "0" +  String.valueOf(month);
							if(day<10)            //日
								sday = "0" +  String.valueOf(day); 
							
							if(hour<10)            //时
								shour = "0" +  String.valueOf(hour); 
							
							if(minute<10)        //分
								svminute = "0" +  String.valueOf(minute);         
							
							if(second<10)        //秒
								ssecond = "0" +  String.valueOf(second);
							MYCAPFile= getSDPath() + "/" + chan.trim() + "/" + year+smonth+sday+shour+svminute+ssecond+".jpg";
							Log.e("",MYCAPFile);
							Log.e("","");
							JPGKeyPress( MYCAPFile.trim(), 1);
							readytoshow(4);
						}
						if ( g_oil > 1 ) {
							showwater(8);
						}
					} else if ( bytesRead == 10 && SockBuf[8] == 0 ) {
						// Resume returns to live video. A JPG device gets the release key press
						// only after a remote capture has happened.
						MYCAP= 0;
						showrealvideo(13);
						if ( jpgdevice == 1 && bm999notf == 1 ) {
							Log.e("","" + bm999notf);
							JPGKeyPress( "test.jpg", 0);
							Log.e("","");
						}
					} else if ( bytesRead == 10 && SockBuf[8] == 5 ) {
						shownojpg(10);
					} else if ( bytesRead == 10 && SockBuf[8] == 4 ) {
						// Bytes 12 and 5 give 1205, which the handler looks up as 1205.jpg.
						delfileindex= SockBuf[6]*100 + SockBuf[7];
						Log.e("","SockBuf[6]:" + SockBuf[6] + "SockBuf[7]:" + SockBuf[7] + "delfileindex:" + delfileindex);
						showdelonejpg(11);
					} else if ( bytesRead == 10 && SockBuf[8] == 6 ) {
						showdelalljpg(12);
					}
					// Each connection carries one command and is closed after it.
					in.close();
					sockTCP.close();
				}
				if ( server != null) {
					server.close();
					server= null;
				}
			} catch (IOException e) {
				Log.e("","Exit MyCapture!");
			}
		}
	} 

	/**
	 * Receives one JPG file per connection on port 40013 as 8230-byte blocks. Each block goes
	 * through the native GetJPGFileData, which yields a payload and the file name. A payload of
	 * exactly 8192 bytes means more blocks follow, and any other size ends the file. The file is
	 * announced by code 22 if its name has an underscore, otherwise by code 2.
	 */
	class MyJPGCapture implements Runnable {
		byte[] TmpBuf= new byte[8230];
		byte[] FileBuf= new byte[8230];
		byte[] SockBuf= new byte[1024*10];
		byte[] filename = new byte[24];	
		String name;
		FileOutputStream fileos = null;
		boolean newfile= false;
		int isHi3520= 0;
		
		/**
		 * True only when the canonical path of target lies inside base, so names that resolve
		 * elsewhere through .. or links are refused. A path error counts as outside.
		 */
		private boolean isInsideFolder(File base, File target) {
			try {
				String basePath = base.getCanonicalPath();
				String targetPath = target.getCanonicalPath();
				return targetPath.startsWith(basePath + File.separator);
			} catch (IOException e) {
				return false;
			}
		}
		
		public void run() {		
			InputStream in; 
			int bytesRead=0;
			int remain= 0;
			int total= 8230;
			int finished= 0;
			int netover=0;
			int filelen=0;
			

			try {
            	jpgserver = new ServerSocket(40013);
            			
					while (exitcapture == false) { 
						Socket sockTCP = jpgserver.accept();
						filelen=0;
						newfile= false;
						isHi3520= 0;
						Log.e("","============Enter MyJPGCapture=================");

						in = sockTCP.getInputStream();
						while  (exitcapture == false) { 
							remain= 0;
							finished= 0;
							total= 8230;
							netover=0;
								// Reads until exactly 8230 bytes are collected, asking only for
								// the bytes still missing so that TmpBuf is never overrun. End of
								// stream or a read error ends the connection.
								while (exitcapture == false) {
									try {
										bytesRead =in.read(FileBuf, 0, total-remain); 
									} catch (IOException e) {
										bytesRead= -1; // the peer reset the connection
									}
									if ( bytesRead > 0 ) {
										System.arraycopy(FileBuf, 0, TmpBuf, remain, bytesRead);
										remain+= bytesRead;
										if ( remain == total )
											break;
									} else {
										Log.e("","bytesRead<=0");
										netover=1;
										break;
									}
								} 
								
								// A connection that ends mid-file still closes and announces what
								// has been written so far.
								if  ( netover == 1) {
									break;
								}
								
								filelen+= remain;
								
								bytesRead= GetJPGFileData( TmpBuf, SockBuf, filename); 
								
								if ( bytesRead != 8192 )
									finished= 1;
								
								// The output opens on the first block and is named from that
								// block. A name with an underscore is used as is under
								// Download/<channel>/; otherwise characters 4 to 22 are appended
								// to Download/<channel> with no separator added. newfile records
								// whether the file existed before, so the handler lists it only
								// once.
								if ( fileos== null  )   { 
									try {
										
										String strfile2 = new String(filename, "UTF-8");
										Log.e("","--->g_strfile:"+ strfile2.trim());
										
										String baseDir;
										if ( strfile2.contains("_") ) {
											baseDir= getSDPath() + "/" + chan.trim();
											name= getSDPath() + "/" + chan.trim() + "/" + strfile2.trim() ;
											isHi3520= 1;
										} else { 
											baseDir= getSDPath();
											name= getSDPath() + "/" + chan.trim() + strfile2.substring(4, 23);
											isHi3520= 0;
										}
										
										Log.e("",  " name:"+ name );
										File tmpjpg= new File( name ); 
										// A refused name throws here and leaves fileos null, so
										// the blocks of that file are read but not written.
										if ( !isInsideFolder(new File(baseDir), tmpjpg) ) {
											throw new FileNotFoundException(name);
										}
										if (  tmpjpg.exists() == true )  {
											newfile= false;
										} else {
											newfile= true;
										}
										fileos = new FileOutputStream(name);
									} catch (FileNotFoundException e) {
										e.printStackTrace();
									}
								}
								
								if ( fileos != null ) {
									try {
										fileos.write( SockBuf, 0, bytesRead);
										fileos.flush();
									} catch (IOException e) {
										e.printStackTrace();
									}
								}
								if ( finished == 1) {
									break;
								}
						    };
						    
						    // Closes the file and posts the display code. fileos is cleared so the
						    // next connection opens a new file.
						    if ( fileos!= null  )   { 
						    	try {
						    		 fileos.close();
						    		 Log.e("",  " ======jpg over=====" );
						    		 
						    		 if ( isHi3520 == 1) {
						    	            show3520jpg(name, newfile);
						    		 } else {
						    			 showsdjpg(name, newfile);
						    		 }
								} catch (IOException e) {
								}
						    	fileos= null;
							}
						in.close();
						sockTCP.close();
					} 
					if ( jpgserver != null) {
						jpgserver.close();
						jpgserver= null;
					}
					
			} catch (IOException e) {
				Log.e("","Exit MyJPGCapture!");
				return;
			}
			
			
		}
	} 
	   
}
