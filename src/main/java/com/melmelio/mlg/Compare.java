/*
 * Shows one to four images named in the starting Intent in a fullscreen landscape layout, and lets
 * the user replace a tapped slot with a bundled reference sample. onCreate reads the paths and the
 * count from the extras and builds either two side-by-side slots or a 2x2 grid. It then loads
 * stored settings and attaches touch listeners that record the tapped slot in `who` and open the
 * picker. Picking a row decodes the matching drawable, writes it as a 24-bit BMP under the
 * external Download folder with saveBmp, reads it back at slot size through convertToBitmap, and
 * passes it to displaypng. The language and work-mode settings decide the picker's text and
 * whether it opens at all. Back launches the Video activity with the stored address and channel.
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
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.SimpleAdapter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fields are filled during onCreate and read later by the touch, dialog and key callbacks, so
 * their values must be in place before the first tap or key press.
 */
public class Compare extends Activity
{  
	/**
	 * Scratch value used only to swap the screen width and height in onCreate.
	 */
	int tmpsize = 0;	
	/**
	 * Image paths taken from the extras "file1" to "file4"; Bundle.getString gives null for any
	 * key the sender left out.
	 */
	private String sname1="",sname2="",sname3="",sname4="";
	public ImageView  mypicView1, mypicView2;
	/**
	 * Image count from "filenum", defaulting to 0. Values up to 2 pick the two-slot layout and
	 * larger values pick the grid. Counts of 1 and 3 fill the last slot with the splash image
	 * instead of a passed path.
	 */
	public int num=0;
	/**
	 * Slot number 1–4 of the most recent tap, set by a touch listener just before openAlertDialog
	 * runs. The dialog's click handler reads it to choose the target view. It starts at 0, which
	 * displaypng treats like slot 1.
	 */
	public int who=0;
	ImageView item1,item2,item3,item4;
	View.OnTouchListener listen1,listen2,listen3,listen4;
	/**
	 * After onCreate, screen_width always holds the longer side of the display.
	 */
	int screen_width,screen_height;// 定义手机屏幕的宽和高
	/**
	 * Defaults to "10000" until ReadNoConfig loads the stored value; onKeyDown sends it as
	 * "CHANNEL".
	 */
	String currentNo ="10000";
	/**
	 * Chooses the picker labels: 0 gives English, 1 Portuguese, 5 and any value not listed French;
	 * 2–4 give empty text for most rows.
	 */
	int currentlanguage=0;
	int currentresolution=0;
	String currentip="";
	int currenvideo=0;
	int currentvideoformat=0;
	/**
	 * Only the value 1 makes a tap open the picker; it stays 0 when nothing is stored.
	 */
	int currentworkmode=0;
	public int totalfile=0;
	public static List<String> imagePaths;	
	Bitmap bitmap=null;
	Bitmap smallbitmap=null;
	/**
	 * Holds the sample drawable decoded for the latest picker choice and is replaced on each
	 * choice.
	 */
	Bitmap convbitmap=null;
		
	public String[] fileName;
	private ListView listView;
	
	
    /** Called when the activity is first created. */
@Override
    public void onCreate(Bundle savedInstanceState)
    {      
        // The title feature is requested before any content view is set, which Android requires
        // for requestWindowFeature.
        super.onCreate(savedInstanceState);      
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
  		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , 
  				WindowManager.LayoutParams.FLAG_FULLSCREEN);	   
  		// Landscape is forced, and the slot sizes below are computed for it.
  		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	        
  		DisplayMetrics dm =new DisplayMetrics();
  		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screen_width = dm.widthPixels;
	    screen_height = dm.heightPixels;       


	    // The metrics can come back in portrait order, so the sides are swapped to keep width the
	    // longer one. For example, 720x1280 becomes 1280x720, which gives 640-pixel-wide slots.
	    if(this.screen_width<this.screen_height)
	    {
	    	tmpsize = screen_width;    
	    	screen_width =screen_height;
	    	screen_height=tmpsize;
	    }
	    
	    // The starting Intent must carry extras; with none, getExtras returns null and the reads
	    // below throw.
	    Intent intent = getIntent();     	  
	    Bundle bundle = intent.getExtras();  
		sname1 = bundle.getString("file1");
		sname2 = bundle.getString("file2");
		sname3 = bundle.getString("file3");
		sname4 = bundle.getString("file4");
		// A missing "filenum" gives 0, which takes the two-slot branch and loads sname2 for the
		// right-hand slot.
		num = bundle.getInt("filenum",0);	
			
		
		// In the two-slot layout each slot is half the width and the full height; at 1280x720 both
		// images are scaled to 640x720.
		if(num<=2) //一行显示2张图片 
			{
				RelativeLayout rl = new RelativeLayout(Compare.this);
					
				item1 = new ImageView(Compare.this);		
				// This local bitmap shadows the field of the same name, so the field is not
				// changed here.
				Bitmap bitmap=   convertToBitmap(sname1,screen_width/2,screen_height);
				item1.setImageBitmap(bitmap);
				item1.setClickable(true);		
				LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);				
				lp.leftMargin = 0;
				lp.topMargin = 0;
				// Ids 1 and 2 are what the grid branch's BELOW rules refer to when placing the
				// lower row.
				item1.setId(1);		
				item1.setLayoutParams(lp);			
				rl.addView(item1);
				
				item2 = new ImageView(Compare.this);
				// With a single image, the right slot shows the splash image, written out to a
				// file and read back like any passed path.
				if(num==1)
				{
					String tempdefaultjpg = getdefaultjpg();
					bitmap=   convertToBitmap(tempdefaultjpg,screen_width/2,screen_height);
					item2.setImageBitmap(bitmap);			
				}else
				{		
					bitmap=   convertToBitmap(sname2,screen_width/2,screen_height);
					item2.setImageBitmap(bitmap);			
				}
				item2.setClickable(true);
				LayoutParams lp2 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
				lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				lp2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				lp2.rightMargin = 0;
				lp2.topMargin = 0;
				item2.setId(2);		
				
				item2.setLayoutParams(lp2);	
				rl.addView(item2);
				
				
				// The layout is built entirely in code; no XML layout is inflated for this screen.
				setContentView(rl);	
			}
		else
		{
			
			// In the grid layout each slot is half the width and half the height; at 1280x720 each
			// image becomes 640x360.
			RelativeLayout rl = new RelativeLayout(Compare.this);
			item1 = new ImageView(Compare.this);		
			Bitmap bitmap=   convertToBitmap(sname1,screen_width/2,screen_height/2);
			item1.setImageBitmap(bitmap);
			item1.setClickable(true);		
			LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			lp.leftMargin = 0;
			lp.topMargin = 0;
			item1.setId(1);		
			item1.setLayoutParams(lp);			
			rl.addView(item1);
			
			item2 = new ImageView(Compare.this);
			bitmap=   convertToBitmap(sname2,screen_width/2,screen_height/2);
			item2.setImageBitmap(bitmap);
			item2.setClickable(true);
			
			LayoutParams lp2 = new LayoutParams(LayoutParams.WRAP_CONTENT,
			LayoutParams.WRAP_CONTENT);
			lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			lp2.rightMargin = 0;
			lp2.topMargin = 0;
			item2.setId(2);		
			item2.setLayoutParams(lp2);			
			rl.addView(item2);
			
			//紧挨着第一个图下方的位置 
			View relative = rl.getChildAt(0);

			// getChildAt(0) is item1 because it was added first, so this slot sits under the
			// top-left image; changing the add order would move it.
			item3 = new ImageView(Compare.this);
			bitmap=   convertToBitmap(sname3,screen_width/2,screen_height/2);	
			item3.setImageBitmap(bitmap);
			item3.setClickable(true);		
			LayoutParams lp3 = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			lp3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			lp3.addRule(RelativeLayout.BELOW,relative.getId());
			lp3.leftMargin = 0;
			lp3.topMargin = 0;
			item3.setId(3);		
			item3.setLayoutParams(lp3);			
			rl.addView(item3);
			
			// Child 1 is item2, so the fourth slot is placed under the top-right image.
			View relative2 = rl.getChildAt(1);
						
			item4 = new ImageView(Compare.this);
			
			// With three images, the fourth slot gets the splash image; any count of 4 or more
			// loads sname4.
			if(num==3)
			{
				String tempdefaultjpg = getdefaultjpg();
				bitmap=   convertToBitmap(tempdefaultjpg,screen_width/2,screen_height/2);
				item4.setImageBitmap(bitmap);			
			}else
				{
				bitmap=   convertToBitmap(sname4,screen_width/2,screen_height/2);
			  item4.setImageBitmap(bitmap);
				}
			item4.setClickable(true);

			
			LayoutParams lp4 = new LayoutParams(LayoutParams.WRAP_CONTENT,
			LayoutParams.WRAP_CONTENT);
			
			lp4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			lp4.addRule(RelativeLayout.BELOW,relative2.getId());
			lp4.leftMargin = 0;
			lp4.topMargin = 0;
			item4.setId(4);		
			item4.setLayoutParams(lp4);	
			rl.addView(item4);
		
			
			setContentView(rl);	
		}
		// Settings are loaded before the listeners are attached, so currentworkmode and
		// currentlanguage are set before any tap can open the picker.
		ReadNoConfig();
			
		//////网络地址读取-----------------------------------------------------------------------------------------
	ReadNetConfig();
		
	// Returning true for every event, ACTION_DOWN included, consumes the gesture so the view goes
	// on to receive the ACTION_UP. `who` must be set before the dialog opens because the click
	// handler reads it later.
	item1.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				
				if(event.getAction() == MotionEvent.ACTION_UP)
				{
					Log.e("", "ACTION_UP");
					who=1;
					openAlertDialog();
					return true;
				}
				return true;
			}
			
	    });
		
	item2.setOnTouchListener(new View.OnTouchListener() {
				
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_UP)
				{
					Log.e("", "ACTION_UP");
					who=2;
					openAlertDialog();
					return true;
				}
					return true;
			}
			
		}); 
	// item3 and item4 are created only in the grid branch and stay null otherwise, so their
	// listeners can be attached only when num is above 2.
	if(num>2)
	{
	     item3.setOnTouchListener(new View.OnTouchListener() {
			 				
			public boolean onTouch(View v, MotionEvent event) {
			 if(event.getAction() == MotionEvent.ACTION_UP)
			 {
			 	Log.e("", "ACTION_UP");
			 	who=3;
		 		openAlertDialog();
		 	}
		 			return true;
			
		 }
		 			
	     });
			
	 	item4.setOnTouchListener(new View.OnTouchListener() {	 	       			
	 		public boolean onTouch(View v, MotionEvent event) {	 		  
			 if(event.getAction() == MotionEvent.ACTION_UP)
			 {   			
	 			who=4;
	 			openAlertDialog();
	 		}
	 			return true;//true时继续加这个事件处理 加上了  处理多个事件 
	 	}	 			
	  }); 
	}    
}
/**
 * Decodes the splash drawable and writes it as a JPEG at quality 100 to default.jpg in the
 * Download folder, overwriting the file on each call. If opening the file fails, the exception is
 * printed and the path is still returned, so the caller decodes whatever file is there.
 */
public String getdefaultjpg()
{
	BufferedOutputStream bos=null;
	Bitmap ibitmap = BitmapFactory.decodeResource(getResources(),
			R.drawable.splash );
	
	String strFilePath = getSDPath()+"/default.jpg";			
	File dirfile= new File(strFilePath);
	try 
	{
		bos = new BufferedOutputStream(new FileOutputStream(dirfile));
		ibitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
		try 
		{
			bos.flush();
			bos.close();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	} catch (FileNotFoundException e)
	{
		e.printStackTrace();
	}
	return   strFilePath;
}  

 private String getSDPath()
 {
 	File sdDir=Environment.getExternalStorageDirectory(); // kept when not mounted: file calls there fail instead of a crash here
 	boolean sdCardExist=Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
 	if(sdCardExist)
 	{
 		sdDir=Environment.getExternalStorageDirectory();
 	}

 	// Whether storage is mounted or not, the result is the external storage root with "/Download"
 	// appended; this method does not create the folder.
 	return sdDir.toString()+"/Download";
 }	
 /**
  * Writes the low 16 bits little-endian, low byte first: 0x4D42 is written as 0x42 then 0x4D. Any
  * higher bits are dropped.
  */
 protected void writeWord(FileOutputStream stream, int value) throws IOException 
 {		
 	  stream.write(new byte[]{(byte) (value & 0xff), (byte) (value >> 8 & 0xff)});
 }
 /**
  * Writes the low 32 bits little-endian; for example, 54 becomes the bytes 36 00 00 00 in hex.
  */
 protected void writeDword(FileOutputStream stream, long value)throws IOException {		
 	stream.write(new byte[]{(byte) (value & 0xff), (byte) (value >> 8 & 0xff), (byte) (value >> 16 & 0xff), (byte) (value >> 24 & 0xff)});
 }
 /**
  * Behaves the same as writeDword and writes four bytes, which fits the 32-bit width, height and
  * resolution fields it is used for.
  */
 protected void writeLong(FileOutputStream stream, long value)throws IOException {		
     stream.write(new byte[]{(byte) (value & 0xff), (byte) (value >> 8 & 0xff), (byte) (value >> 16 & 0xff), (byte) (value >> 24 & 0xff)});
 }
 /**
  * Writes an uncompressed 24-bit BMP: a 14-byte file header, a 40-byte info header, then the pixel
  * rows starting at offset 54. The picker writes here and then reads the same path back, so the
  * file has to be complete before convertToBitmap runs.
  */
 private void saveBmp(Bitmap mbitmap,String filename)
 {		
 	// A null bitmap writes nothing, so any earlier file at that path is left for the caller to
 	// read.
 	if(mbitmap==null) return;		
 	
 	int width = mbitmap.getWidth();
 	int height = mbitmap.getHeight();		
 	// Row length is width*3 + width%4, which pads each row to a multiple of 4 bytes: width 5 gives
 	// 15+1=16, width 6 gives 18+2=20, width 4 gives 12. For a 5x2 image the size is 16*2+54=86.
 	int bfSize = (width * 3 + width % 4) * height + 54; // 文件的大小		
 	FileOutputStream  stream = null;
 	try {					
 			File newfile =new File(filename);
 			// An existing file is truncated when the stream opens, so an earlier, larger image
 			// leaves no trailing bytes.
 			if(!newfile.exists())
 			newfile.createNewFile();					
 			stream = new FileOutputStream(filename);			
 			writeWord(stream, 0x4D42); // bfType
 			writeDword(stream, bfSize); // bfSize
 			writeWord(stream, 0); // bfReserved1
 			writeWord(stream, 0); // bfReserved2
 			writeDword(stream, 54); // bfOffBits
 			writeDword(stream, 40); // biSize
 			writeLong(stream, width); // biWidth
 			// A positive height marks the rows as stored bottom-up, which is the order the loop
 			// below writes them in.
 			writeLong(stream, height); // biHeight
 			writeWord(stream, 1); // biPlanes
 			writeWord(stream, 24); // biBitCount
 			writeDword(stream, 0); // biCompression
 			writeDword(stream, 0); // biSizeImage
 			writeLong(stream, 0); // biXPelsPerMeter
 			writeLong(stream, 0); // biYPelsPerMeter
 			writeDword(stream, 0); // biClrUsed
 			writeDword(stream, 0); // biClrImportant
 			// The new array is zero-filled, so the padding bytes at the end of each row stay 0
 			// without being written.
 			byte[] bt24 = new byte[(width * 3 + width % 4) * height];		 		 
 			// 行从下往上存放，像素按 BGR 顺序
 			for (int yy = 0, curdata = (width * 3 + width % 4) * height; yy < height; yy++) 
 			{
 				// Bitmap row yy goes to the block counted from the end of the buffer. For width 5
 				// and height 2, the total is 32 bytes, so row 0 starts at 32-16=16 and row 1
 				// starts at 0.
 				int curStartY = curdata - ((yy + 1) * (width * 3 + width % 4));
 				for (int xx = 0, offx = 0; xx < width; xx++) 
 				{
 	                // Each pixel is read with getPixel and only its colour channels are kept;
 	                // alpha is dropped.
 	                int pixelcolor = mbitmap.getPixel(xx, yy);
 	                bt24[curStartY + offx] =(byte) (Color.blue(pixelcolor));
 				    bt24[curStartY + offx + 1] =(byte) (Color.green(pixelcolor));
 				    bt24[curStartY + offx + 2] =(byte) (Color.red(pixelcolor));							
 				    offx = offx + 3;
 				}							
 			}							
 			stream.write(bt24);			
 			stream.flush();
 			stream.close();		
 	} 
 	catch (FileNotFoundException e) {
 			e.printStackTrace();
 	} 
 	catch (IOException e) {
 			e.printStackTrace();
 	}
 	finally {
 		try {
 			// Closes the stream when an exception skipped the close in the try block.
 			if (stream != null) stream.close();
 		} catch (IOException e) {
 		}
 	}
 }
    /**
     * Builds the picker's 16 rows. Each row maps "ImageManager" to a sample drawable and
     * "ItemManager" to a label chosen by currentlanguage. Row i holds drawable sample(i+1), and
     * the switch in openAlertDialog relies on exactly this order, so rows must be added or removed
     * in both places together.
     */
    public ListAdapter getAdapter()
    {
        List<Map<String,Object>> list = new ArrayList<Map<String,Object>>();   
        
        Map<String,Object> map1 = new HashMap<String,Object>();
        map1.put("ImageManager", R.drawable.sample1);
        // Each row repeats the same language chain: 0 English, 1 Portuguese, and 2–4 empty except
        // for rows that have Chinese or Japanese text. Any other value, 5 included, falls through
        // to French.
        if(currentlanguage==0)
        {
        map1.put("ItemManager", "1: M type of hair loss");
        }else if(currentlanguage==1)
        {
        	map1.put("ItemManager", "1: M tipo de perda de cabelo");
        }else if(currentlanguage==2)
        {
        	map1.put("ItemManager", "");
        }else if(currentlanguage==3)
        {
        	map1.put("ItemManager", "");
        }else if(currentlanguage==4)
        {
        	map1.put("ItemManager", "");
        }else
        {
        	
        	map1.put("ItemManager", "1:Psoriasis ou eczéma");
        }
        list.add(map1);
        
        Map<String,Object> map2 = new HashMap<String,Object>();
        map2.put("ImageManager", R.drawable.sample2);
        if(currentlanguage==0)
        {
            map2.put("ItemManager", "2:O type of hair loss");
        }else if(currentlanguage==1)
        {
        	map2.put("ItemManager", "2: O tipo de perda de cabelo");
        }else if(currentlanguage==2)
        {
        	map2.put("ItemManager", "");
        }else if(currentlanguage==3)
        {
        	map2.put("ItemManager", "");
        }else if(currentlanguage==4)
        {
        	map2.put("ItemManager", "");
        }else
        {
        	
        	map2.put("ItemManager", "2:Alopécie sévère");
        }  
        list.add(map2);
        
        Map<String,Object> map3 = new HashMap<String,Object>();
        map3.put("ImageManager", R.drawable.sample3);
        if(currentlanguage==0)
        {
            map3.put("ItemManager", "3:U type of hair loss");
        }else if(currentlanguage==1)
        {
        	map3.put("ItemManager", "3: U tipo de perda de cabelo");
        }else if(currentlanguage==2)
        {
        	map3.put("ItemManager", "");
        }else if(currentlanguage==3)
        {
        	map3.put("ItemManager", "");
        }else if(currentlanguage==4)
        {
        	map3.put("ItemManager", "");
        }else
        {
        	
        	map3.put("ItemManager", "3:Alopécie");
        }
        list.add(map3);
                
        Map<String,Object> map4 = new HashMap<String,Object>();
        map4.put("ImageManager", R.drawable.sample4);
        if(currentlanguage==0)
        {
            map4.put("ItemManager", "4:Dry scalp");
        }else if(currentlanguage==1)
        {
        	map4.put("ItemManager", "4: Couro cabeludo seco");
        }else if(currentlanguage==2)
        {
        	map4.put("ItemManager", "");
        }else if(currentlanguage==3)
        {
        	map4.put("ItemManager", "");
        }else if(currentlanguage==4)
        {
        	map4.put("ItemManager", "");
        }else
        {
        	
        	map4.put("ItemManager", "4:Cuir chevelu sec");
        }
        list.add(map4);
        
        Map<String,Object> map5 = new HashMap<String,Object>();
        map5.put("ImageManager", R.drawable.sample5);
        if(currentlanguage==0)
        {
            map5.put("ItemManager", "5:Dry scalp");
        }else if(currentlanguage==1)
        {
        	map5.put("ItemManager", "5: Couro cabeludo seco");
        }else if(currentlanguage==2)
        {
        	map5.put("ItemManager", "");
        }else if(currentlanguage==3)
        {
        	map5.put("ItemManager", "");
        }else if(currentlanguage==4)
        {
        	map5.put("ItemManager", "");
        }else
        {
        	
        	map5.put("ItemManager", "5:Cuir chevelu sec");
        }
        list.add(map5);
        
        Map<String,Object> map6 = new HashMap<String,Object>();
        map6.put("ImageManager", R.drawable.sample6);
        if(currentlanguage==0)
        {
            map6.put("ItemManager", "6:The sensitivity of the scalp");
        }else if(currentlanguage==1)
        {
        	map6.put("ItemManager", "6: Sensibilidade do couro cabeludo.");
        }else if(currentlanguage==2)
        {
        	map6.put("ItemManager", "");
        }else if(currentlanguage==3)
        {
        	map6.put("ItemManager", "");
        }else if(currentlanguage==4)
        {
        	map6.put("ItemManager", "");
        }else
        {
        	
        	map6.put("ItemManager", "6:Cuir chevelu sensible");
        }
        list.add(map6);
        
        Map<String,Object> map7 = new HashMap<String,Object>();
        map7.put("ImageManager", R.drawable.sample7);
        if(currentlanguage==0)
        {
            map7.put("ItemManager", "7:The sensitivity of the scalp");
        }else if(currentlanguage==1)
        {
            map7.put("ItemManager", "7: Sensibilidade do couro cabeludo");
        }else if(currentlanguage==2)
        {
            map7.put("ItemManager", "");
        }else if(currentlanguage==3)
        {
            map7.put("ItemManager", "");
        }else if(currentlanguage==4)
        {
            map7.put("ItemManager", "");
        }else
        {
        
            map7.put("ItemManager", "7:Cuir chevelu sensible et/ou irrité");
        }
        list.add(map7);
        
        Map<String,Object> map8= new HashMap<String,Object>();
        map8.put("ImageManager", R.drawable.sample8);
        if(currentlanguage==0)
        {
            map8.put("ItemManager", "8:Dandruff scalp");
        }else if(currentlanguage==1)
        {
            map8.put("ItemManager", "8: Couro cabeludo com caspa.");
        }else if(currentlanguage==2)
        {
            map8.put("ItemManager", "8:头皮屑性头皮.");
        }else if(currentlanguage==3)
        {
            map8.put("ItemManager", "8:フケが多い頭皮.");
        }else if(currentlanguage==4)
        {
            map8.put("ItemManager", "");
        }else
        {
        
            map8.put("ItemManager", "8:Cuir chevelu sec");
        }
        list.add(map8);
        
        Map<String,Object> map9= new HashMap<String,Object>();
        map9.put("ImageManager", R.drawable.sample9);
        if(currentlanguage==0)
        {
            map9.put("ItemManager", "9:Dandruff scalp");
        }else if(currentlanguage==1)
        {
            map9.put("ItemManager", "9: Couro cabeludo com caspa.");
        }else if(currentlanguage==2)
        {
            map9.put("ItemManager", "9:头皮屑性头皮.");
        }else if(currentlanguage==3)
        {
            map9.put("ItemManager", "9:フケが多い頭皮.");
        }else if(currentlanguage==4)
        {
            map9.put("ItemManager", "");
        }else
        {
        
            map9.put("ItemManager", "9:Cuir chevelu très sec et/ou irrité");
        }
        list.add(map9);
        
        Map<String,Object> map10 = new HashMap<String,Object>();
        map10.put("ImageManager", R.drawable.sample10);
        if(currentlanguage==0)
        {
            map10.put("ItemManager", "10:The normal scalp");
        }else if(currentlanguage==1)
        {
            map10.put("ItemManager", "10: Couro cabeludo normal");
        }else if(currentlanguage==2)
        {
            map10.put("ItemManager", "");
        }else if(currentlanguage==3)
        {
            map10.put("ItemManager", "");
        }else if(currentlanguage==4)
        {
            map10.put("ItemManager", "");
        }else
        {
        
            map10.put("ItemManager", "10:Cuir chevelu sain");
        }
        list.add(map10);
        
        Map<String,Object> map11 = new HashMap<String,Object>();	
        map11.put("ImageManager", R.drawable.sample11);
        if(currentlanguage==0)
        {
            // After the numbered rows 1–10, the labels continue with the letters A–F, at list
            // positions 10–15.
            map11.put("ItemManager", "A:The normal scalp");
        }else if(currentlanguage==1)
        {
            map11.put("ItemManager", "A: Couro cabeludo normal");
        }else if(currentlanguage==2)
        {
            map11.put("ItemManager", "");
        }else if(currentlanguage==3)
        {
            map11.put("ItemManager", "");
        }else if(currentlanguage==4)
        {
            map11.put("ItemManager", "");
        }else
        {
        
            map11.put("ItemManager", "A:Cuir chevelu sain");
        }
        list.add(map11);
        
        Map<String,Object> map12 = new HashMap<String,Object>();
        map12.put("ImageManager", R.drawable.sample12);
        if(currentlanguage==0)
        {
            map12.put("ItemManager", "B:Oily scalp");
        }else if(currentlanguage==1)
        {
            map12.put("ItemManager", "B: Couro cabeludo oleoso");
        }else if(currentlanguage==2)
        {
            map12.put("ItemManager", "");
        }else if(currentlanguage==3)
        {
            map12.put("ItemManager", "B:油が多い頭皮 ");
        }else if(currentlanguage==4)
        {
            map12.put("ItemManager", "");
        }else
        {
        
            map12.put("ItemManager", "B:Squames");
        }
        list.add(map12);
        
        Map<String,Object> map13= new HashMap<String,Object>();
        map13.put("ImageManager", R.drawable.sample13);
        if(currentlanguage==0)
        {
            map13.put("ItemManager", "C:Oily scalp");
        }else if(currentlanguage==1)
        {
            map13.put("ItemManager", "C: Couro cabeludo oleoso");
        }else if(currentlanguage==2)
        {
            map13.put("ItemManager", "");
        }else if(currentlanguage==3)
        {
        	 map13.put("ItemManager", "C:油が多い頭皮");
        }else if(currentlanguage==4)
        {
            map13.put("ItemManager", "");
        }else
        {
        
            map13.put("ItemManager", "C:Cuir chevelu gras");
        }
        list.add(map13);
        
        Map<String,Object> map14 = new HashMap<String,Object>();
        map14.put("ImageManager", R.drawable.sample14);
        if(currentlanguage==0)
        {
            map14.put("ItemManager", "D:Oily scalp");
        }else if(currentlanguage==1)
        {
            map14.put("ItemManager", "D: Couro cabeludo oleoso");
        }else if(currentlanguage==2)
        {
            map14.put("ItemManager", "");
        }else if(currentlanguage==3)
        {
            map14.put("ItemManager", "D:油が多い頭皮");
        }else if(currentlanguage==4)
        {
            map14.put("ItemManager", "");
        }else
        {
        
            map14.put("ItemManager", "D:Cuir chevelu gras");
        }
        list.add(map14);
        
        Map<String,Object> map15 = new HashMap<String,Object>();
        map15.put("ImageManager", R.drawable.sample15);	
        if(currentlanguage==0)
        {
            map15.put("ItemManager", "E:Alopecia of the scalp");
        }else if(currentlanguage==1)
        {
            map15.put("ItemManager", "E: Alopecia do couro cabeludo.");
        }else if(currentlanguage==2)
        {
            map15.put("ItemManager", "");
        }else if(currentlanguage==3)
        {
            map15.put("ItemManager", "E:脱毛症の頭皮 .");
        }else if(currentlanguage==4)
        {
            map15.put("ItemManager", "");
        }else
        {
        
            map15.put("ItemManager", "E:Alopécie du cuir chevelu");
        }
        list.add(map15);
        
        Map<String,Object> map16 = new HashMap<String,Object>();
        map16.put("ImageManager", R.drawable.sample16);					
        if(currentlanguage==0)
        {
            map16.put("ItemManager", "F:Alopecia of the scalp"); 
        }else if(currentlanguage==1)
        {
            map16.put("ItemManager", "F: Alopecia do couro cabeludo");
        }else if(currentlanguage==2)
        {
            map16.put("ItemManager", "");
        }else if(currentlanguage==3)
        {
            map16.put("ItemManager", "F:脱毛症の頭皮.");
        }else if(currentlanguage==4)
        {
            map16.put("ItemManager", "");
        }else
        {
        
            map16.put("ItemManager", "F:Alopécie cheveux affinés");
        }
        list.add(map16);	
                   
       // The key array and the id array are paired by index, so the image goes to
       // R.id.ImageManager and the text goes to R.id.ItemManager in list_items.
       SimpleAdapter sa = new SimpleAdapter(this, list, R.layout.list_items, new String[]{"ImageManager","ItemManager"}, 
    		   new int[]{R.id.ImageManager,R.id.ItemManager} );
       return sa;
    }  

    /**
     * Maps slot numbers 1–4 to their views; any other value, including the initial 0, updates
     * item1. Slots 3 and 4 exist only in the grid layout, and `who` becomes 3 or 4 only through
     * listeners attached there.
     */
    private void displaypng(Bitmap mbitmap,int whoflag)
	    {  
	    	switch(whoflag)
	    	{
	    	case 1:
	    		 item1.setImageBitmap(mbitmap);	    		
	    		 break;
	    	case 2:
	    		 item2.setImageBitmap(mbitmap);
	    		 break;
	    	case 3:
	    	     item3.setImageBitmap(mbitmap);    		
	    		 break;
	    	case 4:
	    	     item4.setImageBitmap(mbitmap);    	
	    	     break;  
	    	default:
	    	
	    	    item1.setImageBitmap(mbitmap);
	    		break;	    		
	    	}
	    }
/* 弹出选择参考图片的Dialog */ 
public void openAlertDialog() 
{ 		
	 String dialogname ="Reference picture";
	 // Only language 5 gets the French title; every other value shows the English one.
	 if(currentlanguage==5)
	 {
		 dialogname ="ÉTATS DU CUIR CHEVELU";
	 }
    // Only work mode 1 shows the picker; mode 2 and any other value do nothing, so with the stored
    // default of 0 a tap has no visible effect.
    switch(currentworkmode)
    {
	     case 1:	 		
	    	new AlertDialog.Builder(this)  
	        .setTitle(dialogname)
	        .setAdapter(this.getAdapter(),new DialogInterface.OnClickListener()
			{					                
	           public void onClick(DialogInterface dialog, int which)
	           {
		         // `which` is the tapped row position, 0 to 15, in the order getAdapter added the
		         // rows.
		         onCreateAttachment(which);			         												   
	           }		
				
	           private void onCreateAttachment(int which)
	           {
	        	  // Every choice reuses reference.bmp in the Download folder and overwrites the
	        	  // previous one.
	        	  String strFilePath = getSDPath()+"/reference.bmp";	
	        	  Bitmap mbitmap;
	        	  
	        	 // Each case k decodes drawable sample(k+1), saves it as a BMP, and reads it back
	        	 // at the current slot size: full height when num is 2 or less, half height
	        	 // otherwise. The result goes into slot `who`. For example, row 4 loads sample5.
	        	 switch (which) 
	        	 {		
	        	   case 0: 				 
	        		    convbitmap=BitmapFactory.decodeResource(getResources(),R.drawable.sample1 );
	        		 	saveBmp(convbitmap,strFilePath);
	        		 	if(num<=2)
	        		 	{
	        		 	   mbitmap=  convertToBitmap(strFilePath,screen_width/2,screen_height);
	        		 	}
	        	        else
	        	        {
	        	           mbitmap=  convertToBitmap(strFilePath,screen_width/2,screen_height/2);
	        	        }	        		 
	    	    	displaypng(mbitmap,who);
	    	    break;
	        	
	        	  case 1:
	        		  	convbitmap=BitmapFactory.decodeResource(getResources(),R.drawable.sample2 );
	        		    saveBmp(convbitmap,strFilePath);
	        		    if(num<=2)
	        		 	{
	        		 	   mbitmap=  convertToBitmap(strFilePath,screen_width/2,screen_height);
	        		 	}
	        	        else
	        	        {
	        	           mbitmap=  convertToBitmap(strFilePath,screen_width/2,screen_height/2);
	        	        }	    		     
	    		        displaypng(mbitmap,who);
	    		 	break;
	        	  case 2: 
	        		  	convbitmap=BitmapFactory.decodeResource(getResources(),R.drawable.sample3 );
	        		  saveBmp(convbitmap,strFilePath);
	        		  if(num<=2)
	  	        		 	{
	  	        		 	   mbitmap=  convertToBitmap(strFilePath,screen_width/2,screen_height);
	  	        		 	}
	  	        	        else
	  	        	        {
	  	        	           mbitmap=  convertToBitmap(strFilePath,screen_width/2,screen_height/2);
	  	        	        }    			        
	    			      displaypng(mbitmap,who);
	    			 	 break;
	        	  case 3:     
	        		  	convbitmap=BitmapFactory.decodeResource(getResources(),R.drawable.sample4);
	        		  saveBmp(convbitmap,strFilePath);
	        		  if(num<=2)
	  	        		 	{
	  	        		 	   mbitmap=  convertToBitmap(strFilePath,screen_width/2,screen_height);
	  	        		 	}
	  	        	        else
	  	        	        {
	  	        	           mbitmap=  convertToBitmap(strFilePath,screen_width/2,screen_height/2);
	  	        	        }    			      
	    			      displaypng(mbitmap,who);  
	    			 	   break;
	        	  case 4: 
	        		  	convbitmap=BitmapFactory.decodeResource(getResources(),R.drawable.sample5 );
	        		  saveBmp(convbitmap,strFilePath);
	        		  if(num<=2)
	 	        		 	{
	 	        		 	   mbitmap=  convertToBitmap(strFilePath,screen_width/2,screen_height);
	 	        		 	}
	 	        	        else
	 	        	        {
	 	        	           mbitmap=  convertToBitmap(strFilePath,screen_width/2,screen_height/2);
	 	        	        }    			      
	   			            displaypng(mbitmap,who);    
	  			                 break;
	        	  case 5: 
	        		  	convbitmap=BitmapFactory.decodeResource(getResources(),R.drawable.sample6);
	        		  saveBmp(convbitmap,strFilePath);
	        		  if(num<=2)
	        		 	{
	        		 	   mbitmap=  convertToBitmap(strFilePath,screen_width/2,screen_height);
	        		 	}
	        	        else
	        	        {
	        	           mbitmap=  convertToBitmap(strFilePath,screen_width/2,screen_height/2);
	        	        }    	   			            
	  			            displaypng(mbitmap,who);
	  			            break;
	        	  case 6: 
	        		  	convbitmap=BitmapFactory.decodeResource(getResources(),R.drawable.sample7 );
	        		  saveBmp(convbitmap,strFilePath);
	        		  if(num<=2)
	        		 	{
	        		 	   mbitmap=  convertToBitmap(strFilePath,screen_width/2,screen_height);
	        		 	}
	        	        else
	        	        {
	        	           mbitmap=  convertToBitmap(strFilePath,screen_width/2,screen_height/2);
	        	        }    	  			       
	  			       displaypng(mbitmap,who);
	  			       break;
	        	  case 7: 
	        		  	convbitmap=BitmapFactory.decodeResource(getResources(),R.drawable.sample8);
	        		  saveBmp(convbitmap,strFilePath);
	        		  if(num<=2)
	        		 	{
	        		 	   mbitmap=  convertToBitmap(strFilePath,screen_width/2,screen_height);
	        		 	}
	        	        else
	        	        {
	        	           mbitmap=  convertToBitmap(strFilePath,screen_width/2,screen_height/2);
	        	        }    	  			       
	  			       displaypng(mbitmap,who);
	  			       break;
	        	  case 8: 
	        		  	convbitmap=BitmapFactory.decodeResource(getResources(),R.drawable.sample9);
	        		  saveBmp(convbitmap,strFilePath);
	        		  if(num<=2)
	        		 	{
	        		 	   mbitmap=  convertToBitmap(strFilePath,screen_width/2,screen_height);
	        		 	}
	        	        else
	        	        {
	        	           mbitmap=  convertToBitmap(strFilePath,screen_width/2,screen_height/2);
	        	        }   			        
	  			        displaypng(mbitmap,who);
	  			  break;
	        	  case 9: 
	        		  	convbitmap=BitmapFactory.decodeResource(getResources(),R.drawable.sample10 );
	        		  saveBmp(convbitmap,strFilePath);
	        		  if(num<=2)
	        		 	{
	        		 	   mbitmap=  convertToBitmap(strFilePath,screen_width/2,screen_height);
	        		 	}
	        	        else
	        	        {
	        	           mbitmap=  convertToBitmap(strFilePath,screen_width/2,screen_height/2);
	        	        }    				       
	  			       displaypng(mbitmap,who);
	  			 break;
	        	  case 10: 
	        		  	convbitmap=BitmapFactory.decodeResource(getResources(),R.drawable.sample11 );
	        		  saveBmp(convbitmap,strFilePath);
	        		  if(num<=2)
	        		 	{
	        		 	   mbitmap=  convertToBitmap(strFilePath,screen_width/2,screen_height);
	        		 	}
	        	        else
	        	        {
	        	           mbitmap=  convertToBitmap(strFilePath,screen_width/2,screen_height/2);
	        	        }    	 			       
	  			       displaypng(mbitmap,who);
	  			break;
	        	  case 11: 
	        		  	convbitmap=BitmapFactory.decodeResource(getResources(),R.drawable.sample12 );
	        		  saveBmp(convbitmap,strFilePath);
	        		  if(num<=2)
	        		 	{
	        		 	   mbitmap=  convertToBitmap(strFilePath,screen_width/2,screen_height);
	        		 	}
	        	        else
	        	        {
	        	           mbitmap=  convertToBitmap(strFilePath,screen_width/2,screen_height/2);
	        	        }    	  			      
	  			       displaypng(mbitmap,who);
	  			break;
	        	  case 12: 
	        		  	convbitmap=BitmapFactory.decodeResource(getResources(),R.drawable.sample13 );
	        		  saveBmp(convbitmap,strFilePath);
	        		  if(num<=2)
	        		 	{
	        		 	   mbitmap=  convertToBitmap(strFilePath,screen_width/2,screen_height);
	        		 	}
	        	        else
	        	        {
	        	           mbitmap=  convertToBitmap(strFilePath,screen_width/2,screen_height/2);
	        	        }    				      
	  			       displaypng(mbitmap,who);
	  			 break;
	        	  case 13: 
	        		  	convbitmap=BitmapFactory.decodeResource(getResources(),R.drawable.sample14 );
	        		  saveBmp(convbitmap,strFilePath);
	        		  if(num<=2)
	        		 	{
	        		 	   mbitmap=  convertToBitmap(strFilePath,screen_width/2,screen_height);
	        		 	}
	        	        else
	        	        {
	        	           mbitmap=  convertToBitmap(strFilePath,screen_width/2,screen_height/2);
	        	        }  
	  			               displaypng(mbitmap,who);
	  			    break; 
	        	  case 14: 
	        		  	convbitmap=BitmapFactory.decodeResource(getResources(),R.drawable.sample15 );
	        		  saveBmp(convbitmap,strFilePath);
	        		  if(num<=2)
	        		 	{
	        		 	   mbitmap=  convertToBitmap(strFilePath,screen_width/2,screen_height);
	        		 	}
	        	        else
	        	        {
	        	           mbitmap=  convertToBitmap(strFilePath,screen_width/2,screen_height/2);
	        	        }  	        		 
	  			       displaypng(mbitmap,who);
	  			       break; 
	        	  case 15: 
	        		  	convbitmap=BitmapFactory.decodeResource(getResources(),R.drawable.sample16 );
	        		  saveBmp(convbitmap,strFilePath);
	        		  if(num<=2)
	        		 	{
	        		 	   mbitmap=  convertToBitmap(strFilePath,screen_width/2,screen_height);
	        		 	}
	        	        else
	        	        {
	        	           mbitmap=  convertToBitmap(strFilePath,screen_width/2,screen_height/2);
	        	        }   	 
	  			       displaypng(mbitmap,who);
	  			   break; 	        		  
	        	  // Positions with no matching sample leave the slots unchanged.
	        	  default: break;
	        	 }
	          }
		     })
	     .show();
         break;
         case 2:
         
         break;
                         
         default:
         break;
    }	   
}
 public void DisPlayOnlineUsr2(int which)
 {
} 
 /**
  * Shows a single-choice dialog whose title includes the passed number, with the options "0" and
  * "1" and the first one pre-checked. Tapping an option logs its position and dismisses the
  * dialog; Cancel just closes it.
  */
 public void DisPlayOnlineUsr(int which)
 {
	    String[] mCheckItem = new String[2];
	    int index  = 0;
	    
		// i + "" turns the loop index into the option text, giving "0" and "1".
		for(int i=0;i<2;i++)
		{
			mCheckItem[i] = i + "";

		}		
		 new AlertDialog.Builder(this)
		 .setTitle("please select refer to " + which +" .bmp")
		 .setIcon(android.R.drawable.ic_dialog_info)
		 .setSingleChoiceItems(mCheckItem, index,
		  new DialogInterface.OnClickListener() {
		 // This `which` is the chosen option's position and hides the method parameter of the same
		 // name, so the log shows the choice rather than the number in the title.
		 public void onClick(DialogInterface dialog, int which) {
		 Log.e("", "which:" + which);
		 dialog.dismiss();
		 }
		 })
		 .setNegativeButton("Cancel", null)
		 .show();
    }

     /**
      * Decodes an image file in two passes and always returns a bitmap of exactly w x h, stretched
      * without keeping the aspect ratio.
      */
     public Bitmap convertToBitmap(String path, int w, int h)
      {
    	   BitmapFactory.Options opts = new BitmapFactory.Options();
    	   // 设置为ture只获取图片大小
    	   opts.inJustDecodeBounds = true;
    	   // The ARGB_8888 setting does not matter for the bounds pass, but it stays in opts and
    	   // applies to the full decode below.
    	   opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
    	   // 返回为空
    	   BitmapFactory.decodeFile(path, opts);
    	   // After the bounds-only pass these hold the file's pixel size, and no pixels have been
    	   // allocated yet.
    	   int width = opts.outWidth;
    	   int height = opts.outHeight;
    	   int inSampleSize=0;
    	   
    	   Log.e("", "width:" + width + "height:" + height);
    	   
    	  
    	   opts.inJustDecodeBounds = false;
    	   // The larger of the two shrink ratios, truncated. For a 2560x1440 file and a 640x720
    	   // target, the ratios are 4.0 and 2.0, giving 4. The file then decodes near 640x360 and
    	   // is stretched to 640x720. A file smaller than the target gives 0, which BitmapFactory
    	   // treats as 1.
    	   inSampleSize = (int) Math.max((float) width / w,(float) height / h);
    	   opts.inSampleSize = inSampleSize;//如果是1 不缩放   

    	   WeakReference<Bitmap> weak = new WeakReference<Bitmap>(
    			   BitmapFactory.decodeFile(path, opts));
    	   // createScaledBitmap forces the final size to w x h whatever size the sampled decode
    	   // produced.
    	   return Bitmap.createScaledBitmap(weak.get(), w, h, true);
      }
     


/**
 * Loads the stored "No" value from the "mlgid" preferences into currentNo, falling back to
 * "10000". It returns true every time, and onCreate ignores the result.
 */
private boolean ReadNoConfig()
{	
	  SharedPreferences preferences = this.getSharedPreferences("mlgid",MODE_PRIVATE);
		currentNo = preferences.getString("No", "10000");
	return true;
}
/**
 * Reads six settings from "MLGwifi0": IP, video type, format, language, resolution and work mode.
 * With nothing stored they default to "", 0, 1, 0, 0 and 0, so the picker stays closed and the
 * labels are English.
 */
private boolean ReadNetConfig()
{	
		SharedPreferences prefs = getSharedPreferences("MLGwifi0", Context.MODE_PRIVATE);
	  
		//-------------网络ip地址设置-------------------//     		
		currentip = prefs.getString("netip", "");//第二个参数默认值为""
		currenvideo =prefs.getInt("videotype", 0);
		currentvideoformat = prefs.getInt("formattype", 1);
		currentlanguage = prefs.getInt("languagetype", 0);
		currentresolution=prefs.getInt("resolution", 0);
		currentworkmode = prefs.getInt("workmode", 0);
	return true; 
}
  //若手机屏幕发生改变执行
@Override	
public void onConfigurationChanged(Configuration newConfig) 
{
	// Nothing is rebuilt here, so the views and sizes set in onCreate are kept.
	super.onConfigurationChanged(newConfig);
} 	 
/**
 * Back and Home both leave this screen for the Video activity; Menu and 0 are matched but do
 * nothing extra.
 */
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) 
{
	switch (keyCode)
	{
		case KeyEvent.KEYCODE_MENU:  
		break;
		case KeyEvent.KEYCODE_BACK: 
		// The Back case has no break, so it falls through and runs the same launch code as Home.
		case KeyEvent.KEYCODE_HOME:
		
		Intent intent = new Intent();
		intent.setClass(this, Video.class);
		Bundle mBundle = new Bundle();
		
		
		// Video receives a fixed type of 1 and port "40003", along with the stored IP, video type
		// and channel number, and the swapped landscape width and height under "width" and "high".
		mBundle.putInt("type", 1);
		mBundle.putString("IP", currentip);
		mBundle.putString("PORT", "40003");
		mBundle.putInt("CHANNELS", currenvideo);
		
		mBundle.putString("CHANNEL", currentNo);
		mBundle.putInt("width", screen_width);
		mBundle.putInt("high", screen_height);
		
		intent.putExtras(mBundle);		
		startActivity(intent);
		// finish removes this screen, so returning from Video does not come back to the
		// comparison.
		this.finish();
		break;
		case KeyEvent.KEYCODE_0: 
		break;
		default:
		break;
	}
	// Every key, handled above or not, is still passed on to the default handling afterwards.
	return super.onKeyDown(keyCode, event); 
	
}	
}
