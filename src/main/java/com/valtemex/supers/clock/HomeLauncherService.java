/*
 * Runs a live wallpaper that draws a digital clock with the date over a background picture and
 * redraws it through a Handler loop. On create, the engine reads the saved theme id, turns it into
 * a style index in count, and builds a typeface and four Paints from that index. Each time
 * visibility changes, it starts or stops the loop and rereads the saved background and theme. Each
 * draw paints the background, then picks one of three layouts by surface height. Each layout
 * positions text as percentages of the surface size and rewrites the shared Paints' sizes every
 * frame.
 */
package com.valtemex.supers.clock;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.util.Calendar;
import java.util.Formatter;
import java.util.Random;

/**
 * Hands the system a new WallpaperEngine on each onCreateEngine call, so every engine keeps its
 * own bitmaps, paints and draw loop.
 */
public class HomeLauncherService extends WallpaperService {
	WallpaperService wallpaperService;

	@Override
	public Engine onCreateEngine() {
		return new WallpaperEngine();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		wallpaperService = this;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Holds all drawing state for one wallpaper instance. Saved choices are reread in
	 * onVisibilityChanged, so a change made while hidden shows up the next time the wallpaper
	 * becomes visible.
	 */
	public class WallpaperEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener {
		/**
		 * new Handler() binds to the looper of the thread that builds the engine, so draw and its
		 * rescheduling run on that thread.
		 */
		private final Handler handler = new Handler();
		/**
		 * Background pictures that can be selected. The "pic_id" preference must equal one of
		 * these resource ids exactly, or the current background is kept.
		 */
		Integer[] picsid =
		{
				R.drawable.image01,
				R.drawable.image02,
				R.drawable.image03,
				R.drawable.image04,
				R.drawable.image05,
				R.drawable.image06,
				R.drawable.image07,
				R.drawable.image08,
				R.drawable.image09,
				R.drawable.image10
		};

		/**
		 * Theme ids in style order: the index where the saved "pic_id2" value is found becomes
		 * count. For example, theme3 at index 0 selects style 0, so reordering this array changes
		 * which font and layout each theme gets.
		 */
		Integer[] pics =
		{
				R.drawable.theme3,
				R.drawable.theme4,
				R.drawable.theme5,
				R.drawable.theme1,
				R.drawable.theme2
		};
		/**
		 * Checked in draw before rescheduling, so clearing it ends the loop after the frame in
		 * progress.
		 */
		private boolean visible = true;
		/**
		 * Always kept scaled to width by height, so doDraw can draw it at 0,0 with no further
		 * scaling.
		 */
		public Bitmap backgroundBitmap;
		/**
		 * textPaint draws the time; the other three draw AM/PM and the date parts. The layout
		 * methods overwrite their sizes on every frame, and fake bold is only ever switched on, so
		 * both persist until initPainttext builds fresh Paints.
		 */
		Paint textPaint, textPaint1, textPaint2, textPaint3;
		Typeface typeface;
		SharedPreferences.Editor editPreference;
		Random rand;
		Store settingPage;
		WindowManager wm;
		SharedPreferences savedPreferences;
		String time, amPm;
		public int width, height;
		/**
		 * Style index 0 to 4 shared by setTypeface and the switch in every updateClock method, so
		 * the font and the layout always follow the same theme.
		 */
		int picsno, count;

		/**
		 * Posted to handler to run one frame; draw posts it again while visible, which forms the
		 * redraw loop.
		 */
		private final Runnable drawRunner = new Runnable() 
		{
			@Override
			public void run() 
			{
				draw();
			}
		};

		private SharedPreferences sharedpreference=getSharedPreferences("wallpapersettings", Context.MODE_PRIVATE);

		/**
		 * Registers for preference changes, then calls the listener once with a null key to
		 * process the current values.
		 */
		WallpaperEngine()
		{
			sharedpreference.registerOnSharedPreferenceChangeListener(this);
			onSharedPreferenceChanged(sharedpreference, null);
		}

		/**
		 * Must run before any drawing or visibility change, because it creates savedPreferences,
		 * the paints, the typeface and the first background that those paths use.
		 */
		void initialization()
		{
			settingPage=new Store();
			rand = new Random();
			wm =(WindowManager) getSystemService(WINDOW_SERVICE);
			// The size starts as the default display's; onSurfaceChanged then copies the
			// surface's size into these fields.
			height = wm.getDefaultDisplay().getHeight();
			width = wm.getDefaultDisplay().getWidth();

			savedPreferences=getSharedPreferences("Pref_saved", Context.MODE_PRIVATE);
			// Starts with a fixed default picture; the saved "pic_id" is applied only in
			// onVisibilityChanged.
			Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(),R.drawable.image06);
			backgroundBitmap = Bitmap.createScaledBitmap(bitmap1, width, height, false);

			count=0;
			int font=savedPreferences.getInt("pic_id2", 2);

			// the style index is the position of the saved theme; unknown themes use style 2
			for(count=0; count<pics.length && font!=pics[count];count++);
			// A count of pics.length means no theme matched. For example, a saved id
			// of R.drawable.theme1 is found at index 3 and gives style 3, while any value not in
			// pics gives style 2.
			if (count==pics.length)count=2;
			// The typeface must be set first, because initPainttext copies the typeface field into
			// each new Paint.
			setTypeface(count);
			initPainttext();
		}

		/**
		 * Maps a style index to a font asset. Every value outside 0 to 3, including style 4 for
		 * theme2, falls to the default branch and loads AGENCYR.TTF.
		 */
		public void setTypeface(int style)
		{

			switch(style)
			{
			case 0:	typeface=Typeface.createFromAsset(getAssets(), "ALGRBASN_0.TTF");
			break;
			case 1:	typeface=Typeface.createFromAsset(getAssets(), "APPLEGAT_0.TTF");
			break;
			case 2:	typeface=Typeface.createFromAsset(getAssets(), "ARCHITRN_0.TTF");
			break;
			case 3:	typeface=Typeface.createFromAsset(getAssets(), "ABBEY_M1.TTF");
			break;
			default:typeface=Typeface.createFromAsset(getAssets(), "AGENCYR.TTF");
			break;
			}
		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) 
		{
			super.onCreate(surfaceHolder);
			// Runs after super.onCreate so the engine is set up before initialization reads system
			// services and resources.
			initialization();
		}

		@Override
		public void onDestroy() 
		{
			super.onDestroy();
		}

		/**
		 * Starts the loop by posting one frame, or drops any pending frame when hidden. It then
		 * reloads the saved background and theme. For example, if "pic_id" holds
		 * R.drawable.image03, that picture is decoded and scaled to the current width and height;
		 * an id that isn't in picsid leaves the old background in place.
		 */
		@Override
		public void onVisibilityChanged(boolean visible) 
		{
			this.visible = visible;
			if (visible) 
			{
				handler.post(drawRunner);
			} 
			else
			{
				handler.removeCallbacks(drawRunner);
			}
			// Read on every visibility change, whether the wallpaper is being shown or hidden.
			int pid=savedPreferences.getInt("pic_id", 2);

			for (int i=0;i<picsid.length;i++)
			{
				if(pid==picsid[i])
				{Bitmap b=BitmapFactory.decodeResource
						(getResources(),picsid[i]);
				backgroundBitmap = Bitmap.createScaledBitmap(b, width, height, false);
				// Stops at the first match, so at most one picture is decoded per call.
				break;}
			}
			// Repeats the theme lookup from initialization, so count and the font follow the most
			// recently saved theme.
			count=0;
			int font=savedPreferences.getInt("pic_id2", 2);

			for(count=0; count<pics.length && font!=pics[count];count++);
			if (count==pics.length)count=2;
			setTypeface(count);
			// Replaces the Paints, which resets the sizes and fake-bold flags left by earlier
			// frames to the base values.
			initPainttext();
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) 
		{
			super.onSurfaceCreated(holder);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height)
		{
			super.onSurfaceChanged(holder, format, width, height);
			this.width = width;
			this.height = height;
			// Rescales the bitmap already held, not the source resource, so the background fills
			// the new surface size.
			backgroundBitmap = Bitmap.createScaledBitmap(backgroundBitmap, width, height, false);
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) 
		{
			super.onSurfaceDestroyed(holder);
			// Cleared before removing callbacks, so a draw already running won't post another
			// frame.
			visible = false;
			handler.removeCallbacks(drawRunner);
		}

		/**
		 * Draws one frame and schedules the next.
		 */
		void draw() 
		{
			SurfaceHolder holder = getSurfaceHolder();
			Canvas canvas = null;
			try 
			{
				// lockCanvas can return null when the surface isn't ready; the frame is then
				// skipped but rescheduling still happens below.
				canvas = holder.lockCanvas();

				if (canvas != null)
				{
					doDraw(canvas);
				}

			} 
			finally 
			{
				if (canvas != null)
				{
					// Unlocking in finally posts the canvas even if doDraw throws, so the surface
					// is not left locked.
					holder.unlockCanvasAndPost(canvas);
				}
			}
			// Removing pending posts before posting keeps at most one queued frame, even when
			// onVisibilityChanged posted one while the loop had another waiting.
			handler.removeCallbacks(drawRunner);
			if (visible)
			{
				// Requests the next frame 10 ms later, which refreshes the clock far more often
				// than its minute display changes.
				handler.postDelayed(drawRunner, 10);
			}
		}
		/**
		 * Ignores its argument and scales only by width: for example, a width of 720 gives
		 * 720*110/320 = 247.
		 */
		public int setSize(int x)
		{
			return (width*110)/320;
		}

		/**
		 * Builds four Paints that share the saved color from "ColorName"/"ColorValue" (white if
		 * none is saved) and the current typeface. Base sizes are 120, 60, 60 and 70; layout cases
		 * that set no size use these values.
		 */
		public void initPainttext()
		{
			SharedPreferences colorPreferences=getSharedPreferences("ColorName",Context.MODE_PRIVATE); 
			int textColor=colorPreferences.getInt("ColorValue", Color.WHITE);
			textPaint= new Paint();
			textPaint.setColor(textColor);
			textPaint.setTypeface(typeface);
			textPaint.setTextSize(120f);
			textPaint.setAntiAlias(true);

			textPaint1= new Paint();
			textPaint1.setColor(textColor);
			textPaint1.setTypeface(typeface);

			textPaint1.setTextSize(60f);
			textPaint1.setAntiAlias(true);

			textPaint2= new Paint();
			textPaint2.setColor(textColor);
			textPaint2.setTypeface(typeface);
			textPaint2.setTextSize(60f);
			textPaint2.setAntiAlias(true);

			textPaint3= new Paint();
			textPaint3.setColor(textColor);
			textPaint3.setTypeface(typeface); 
			textPaint3.setTextSize(70f);
			textPaint3.setAntiAlias(true);     	
		}

		/**
		 * Layout for surfaces taller than 700 px. The time uses %tI (12-hour, zero-padded) and
		 * %tM. For example, 3:07 pm gives "03:07" and " PM" from %Tp. %te gives the day without
		 * padding, %tB the full month name and %tY the year.
		 */
		public void updateClock1(Canvas canvas)
		{  

			Calendar cLocal = Calendar.getInstance();
			time=new Formatter().format("%tI", cLocal) + ":" + new Formatter().format("%tM" ,cLocal);
			amPm = " "+new Formatter().format("%Tp", cLocal); 
			String month = " "+new Formatter().format("%tB", cLocal).toString();
			String date   = " "+new Formatter().format("%te", cLocal);			//day		
			String year   = new Formatter().format("%tY", cLocal).toString();        // Year     		

			// Chooses positions and sizes from the theme's style index. Case 0 sets no sizes, so
			// it draws with the base sizes from initPainttext.
			switch(count)
			{
			case 0:
			{
				String dayOfWeek   = new Formatter().format("%tA",cLocal).toString();
				textPaint.setFakeBoldText(true);
				textPaint1.setFakeBoldText(true);
				textPaint2.setFakeBoldText(true);
				textPaint3.setFakeBoldText(true);
				canvas.drawText(time, scaleX(5), scaleY(30), textPaint);
				canvas.drawText(amPm,scaleX(65), scaleY(30), textPaint1);
				canvas.drawText(date,scaleX(8), scaleY(50), textPaint2);     	   			
				canvas.drawText(month, scaleX(25), scaleY(50), textPaint2);
				canvas.drawText(year, scaleX(15), scaleY(65), textPaint2);
				canvas.drawText(dayOfWeek, scaleX(10), scaleY(80), textPaint3);

			}
			break;
			case 1:
			{
				// %ta gives the short weekday name, which this case draws on the right at 60% of
				// the width.
				String dayOfWeek   = new Formatter().format("%ta",cLocal).toString(); 
				textPaint.setTextSize(105f);
				textPaint1.setTextSize(75f);
				textPaint2.setTextSize(60f);
				canvas.drawText(time, scaleX(5), scaleY(30), textPaint);
				// In this case AM/PM uses textPaint2 and the year uses the larger textPaint1,
				// unlike case 0.
				canvas.drawText(amPm,scaleX(65), scaleY(30), textPaint2);
				canvas.drawText(date,scaleX(2), scaleY(50), textPaint2);          	
				canvas.drawText(month, scaleX(18), scaleY(50), textPaint2);
				canvas.drawText(year, scaleX(5), scaleY(80), textPaint1);
				canvas.drawText(dayOfWeek, scaleX(60), scaleY(70), textPaint1);     
			}
			break;

			case 2:
			{
				textPaint.setFakeBoldText(true);
				textPaint1.setFakeBoldText(true);
				textPaint2.setFakeBoldText(true);
				textPaint3.setFakeBoldText(true);
				String dayOfWeek   = new Formatter().format("%tA",cLocal).toString();
				// %Tb gives the short month name in upper case. It replaces the full month, so the
				// date row fits with the year at 65% of the width.
				String MonthD    = " "+new Formatter().format("%Tb",cLocal).toString(); 
				textPaint.setTextSize(150f);
				textPaint1.setTextSize(70f);  
				textPaint2.setTextSize(95f);
				canvas.drawText(time, scaleX(5), scaleY(25), textPaint);
				canvas.drawText(amPm,scaleX(65), scaleY(25), textPaint1);
				canvas.drawText(date,scaleX(2), scaleY(75), textPaint2);
				canvas.drawText(MonthD, scaleX(15), scaleY(75), textPaint2);
				canvas.drawText(year, scaleX(65), scaleY(75), textPaint2);
				// The weekday sits at 50%, between the time row at 25% and the date row at 75%.
				canvas.drawText(dayOfWeek, scaleX(20), scaleY(50), textPaint2);
			}
			break;
			case 3:
			{			    	
				textPaint.setTextSize(135f);
				textPaint1.setTextSize(60f);
				textPaint2.setTextSize(80f);
				textPaint3.setTextSize(70f);
				textPaint.setFakeBoldText(true);
				textPaint1.setFakeBoldText(true);
				textPaint2.setFakeBoldText(true);
				textPaint3.setFakeBoldText(true);
				String dayName  = new Formatter().format("%tA",cLocal).toString();
				// A comma after the short month separates it from the year on the same row.
				String MonthD    = " "+new Formatter().format("%Tb",cLocal).toString()+",";			         
				canvas.drawText(time, scaleX(5), scaleY(25), textPaint);
				canvas.drawText(amPm,scaleX(70), scaleY(25), textPaint1);
				canvas.drawText(date,scaleX(1), scaleY(75), textPaint2);
				canvas.drawText(MonthD, scaleX(15), scaleY(75), textPaint2);
				canvas.drawText(year, scaleX(65), scaleY(75), textPaint2);
				canvas.drawText(dayName, scaleX(5), scaleY(50), textPaint3);
			}
			break;		           	
			case 4:
			{
				// The short weekday is drawn large on the left at 2%, while day, month and year
				// are placed from 55% of the width.
				String dayOfWeek   = new Formatter().format("%ta",cLocal).toString();
				String MonthD    = " "+new Formatter().format("%Tb",cLocal).toString(); 			
				textPaint.setTextSize(170f);
				textPaint1.setTextSize(70f);  
				textPaint2.setTextSize(90f);
				textPaint3.setTextSize(110f);
				canvas.drawText(time, scaleX(5), scaleY(30), textPaint);
				canvas.drawText(amPm,scaleX(65), scaleY(30), textPaint1);
				canvas.drawText(date,scaleX(55), scaleY(60), textPaint2);
				canvas.drawText(MonthD, scaleX(70), scaleY(60), textPaint2);
				canvas.drawText(year, scaleX(55), scaleY(80), textPaint2);
				canvas.drawText(dayOfWeek, scaleX(2), scaleY(60), textPaint3);
			}
			break;
			default:break;
			}			 			        
		}

		//*********************clock design 3 **********************************************************************************

		public void updateClock3(Canvas canvas)
		{
			// Layout for surfaces 400 px tall or less. The positions match updateClock1, with
			// smaller text sizes so the text fits the shorter surface.
			Calendar cLocal = Calendar.getInstance();
			//new Formatter().format(string, arg) ;the format of this method is same as printf("%string", data type) property
			time=new Formatter().format("%tI", cLocal) + ":" + new Formatter().format("%tM" ,cLocal);
			amPm = " "+new Formatter().format("%Tp", cLocal); 
			String month = " "+new Formatter().format("%tB", cLocal).toString();
			String date   = " "+new Formatter().format("%te", cLocal);			//day		
			String year   = new Formatter().format("%tY", cLocal).toString();        // Year     			
			switch(count)
			{
			case 0:
			{
				String dayOfWeek   = new Formatter().format("%tA",cLocal).toString();
				// Case 0 here sets sizes explicitly, because the base sizes from initPainttext are
				// too large for this layout.
				textPaint.setTextSize(70f);
				textPaint1.setTextSize(30f);
				textPaint3.setTextSize(30f);
				textPaint.setFakeBoldText(true);
				textPaint1.setFakeBoldText(true);
				textPaint2.setFakeBoldText(true);
				textPaint3.setFakeBoldText(true);
				canvas.drawText(time, scaleX(5), scaleY(30), textPaint);
				canvas.drawText(amPm,scaleX(78), scaleY(30), textPaint1);
				canvas.drawText(date,scaleX(5), scaleY(50), textPaint1);     	   			
				canvas.drawText(month, scaleX(25), scaleY(50), textPaint1);
				canvas.drawText(year, scaleX(15), scaleY(65), textPaint3);
				canvas.drawText(dayOfWeek, scaleX(10), scaleY(80), textPaint3);    
			}
			break;
			case 1:
			{
				String dayOfWeek   = new Formatter().format("%ta",cLocal).toString(); 
				textPaint.setTextSize(60f);
				textPaint3.setTextSize(20f);
				textPaint1.setTextSize(45f);
				textPaint2.setTextSize(30f); 
				canvas.drawText(time, scaleX(5), scaleY(30), textPaint);
				// AM/PM uses the smallest paint (20) and is moved to 78% so it doesn't overlap the
				// time.
				canvas.drawText(amPm,scaleX(78), scaleY(30), textPaint3);
				canvas.drawText(date,scaleX(2), scaleY(50), textPaint2);          	
				canvas.drawText(month, scaleX(20), scaleY(50), textPaint2);
				canvas.drawText(year, scaleX(5), scaleY(80), textPaint1);
				canvas.drawText(dayOfWeek, scaleX(52), scaleY(70), textPaint1);     
			}
			break;

			case 2:
			{
				textPaint.setFakeBoldText(true);
				textPaint1.setFakeBoldText(true);
				textPaint2.setFakeBoldText(true);
				textPaint3.setFakeBoldText(true);
				String dayOfWeek   = new Formatter().format("%tA",cLocal).toString();
				String MonthD    = " "+new Formatter().format("%Tb",cLocal).toString(); 
				textPaint.setTextSize(70f);
				textPaint1.setTextSize(30f);  
				textPaint2.setTextSize(45f);
				canvas.drawText(time, scaleX(5), scaleY(25), textPaint);
				canvas.drawText(amPm,scaleX(70), scaleY(25), textPaint1);
				canvas.drawText(date,scaleX(2), scaleY(75), textPaint2);
				canvas.drawText(MonthD, scaleX(15), scaleY(75), textPaint2);
				canvas.drawText(year, scaleX(65), scaleY(75), textPaint2);
				canvas.drawText(dayOfWeek, scaleX(20), scaleY(50), textPaint2);

			}
			break;
			case 3:
			{			    	
				textPaint.setTextSize(65f);
				textPaint1.setTextSize(20f);
				textPaint2.setTextSize(40f);
				textPaint3.setTextSize(30f);
				textPaint.setFakeBoldText(true);
				textPaint1.setFakeBoldText(true);
				textPaint2.setFakeBoldText(true);
				textPaint3.setFakeBoldText(true);
				String dayName  = new Formatter().format("%tA",cLocal).toString();
				String MonthD    = " "+new Formatter().format("%Tb",cLocal).toString()+",";			         
				canvas.drawText(time, scaleX(5), scaleY(25), textPaint);
				canvas.drawText(amPm,scaleX(78), scaleY(25), textPaint1);
				canvas.drawText(date,scaleX(1), scaleY(75), textPaint2);
				canvas.drawText(MonthD, scaleX(15), scaleY(75), textPaint2);
				canvas.drawText(year, scaleX(65), scaleY(75), textPaint2);
				canvas.drawText(dayName, scaleX(5), scaleY(50), textPaint3);
			}
			break;		           	
			case 4:
			{
				String dayOfWeek   = new Formatter().format("%ta",cLocal).toString();
				String MonthD    = " "+new Formatter().format("%Tb",cLocal).toString(); 			
				textPaint.setTextSize(90f);
				textPaint1.setTextSize(30f);  
				textPaint2.setTextSize(45f);
				textPaint3.setTextSize(70f);
				canvas.drawText(time, scaleX(5), scaleY(30), textPaint);
				// AM/PM moves to 80% here, where case 4 of updateClock1 uses 65%.
				canvas.drawText(amPm,scaleX(80), scaleY(30), textPaint1);
				canvas.drawText(date,scaleX(55), scaleY(60), textPaint2);
				canvas.drawText(MonthD, scaleX(70), scaleY(60), textPaint2);
				canvas.drawText(year, scaleX(55), scaleY(80), textPaint2);
				canvas.drawText(dayOfWeek, scaleX(2), scaleY(60), textPaint3);
			}
			break;
			default:break;
			}
		}

		/**
		 * Layout for surfaces taller than 400 px and up to 700 px, with sizes between those of
		 * updateClock1 and updateClock3.
		 */
		public void updateClock2(Canvas canvas)
		{
			Calendar cLocal = Calendar.getInstance();
			time=new Formatter().format("%tI", cLocal) + ":" + new Formatter().format("%tM" ,cLocal);
			amPm = " "+new Formatter().format("%Tp", cLocal); 
			String month = " "+new Formatter().format("%tB", cLocal).toString();
			String day   = " "+new Formatter().format("%te", cLocal);			//day		
			String year   = new Formatter().format("%tY", cLocal).toString();        // Year     			
			// The same style index as the other layouts picks the case, so a theme keeps its
			// arrangement across screen sizes.
			switch(count)
			{
			case 0:
			{
				String dayOfWeek   = new Formatter().format("%tA",cLocal).toString();
				textPaint.setTextSize(90f);
				textPaint1.setTextSize(40f);
				textPaint3.setTextSize(50f);
				textPaint.setFakeBoldText(true);
				textPaint1.setFakeBoldText(true);
				textPaint2.setFakeBoldText(true);
				textPaint3.setFakeBoldText(true);
				canvas.drawText(time, scaleX(5), scaleY(30), textPaint);
				canvas.drawText(amPm,scaleX(75), scaleY(30), textPaint1);
				canvas.drawText(day,scaleX(5), scaleY(50), textPaint1);     	   			
				canvas.drawText(month, scaleX(25), scaleY(50), textPaint1);
				canvas.drawText(year, scaleX(15), scaleY(65), textPaint3);
				canvas.drawText(dayOfWeek, scaleX(10), scaleY(80), textPaint3);

			}
			break;
			case 1:
			{
				String dayOfWeek   = new Formatter().format("%ta",cLocal).toString(); 
				textPaint.setTextSize(80f);
				textPaint3.setTextSize(30f);
				textPaint1.setTextSize(60f);
				textPaint2.setTextSize(45f);
				canvas.drawText(time, scaleX(5), scaleY(30), textPaint);
				// AM/PM uses textPaint3 at 30, so it stays small next to the 80-size time.
				canvas.drawText(amPm,scaleX(75), scaleY(30), textPaint3);
				canvas.drawText(day,scaleX(2), scaleY(50), textPaint2);          	
				canvas.drawText(month, scaleX(20), scaleY(50), textPaint2);
				canvas.drawText(year, scaleX(5), scaleY(80), textPaint1);
				canvas.drawText(dayOfWeek, scaleX(52), scaleY(70), textPaint1);     
			}
			break;

			case 2:
			{
				textPaint.setFakeBoldText(true);
				textPaint1.setFakeBoldText(true);
				textPaint2.setFakeBoldText(true);
				textPaint3.setFakeBoldText(true);
				String dayOfWeek   = new Formatter().format("%tA",cLocal).toString();
				String MonthD    = " "+new Formatter().format("%Tb",cLocal).toString(); 
				textPaint.setTextSize(105f);
				textPaint1.setTextSize(50f);  
				textPaint2.setTextSize(65f);
				canvas.drawText(time, scaleX(5), scaleY(25), textPaint);
				canvas.drawText(amPm,scaleX(70), scaleY(25), textPaint1);
				canvas.drawText(day,scaleX(2), scaleY(75), textPaint2);
				canvas.drawText(MonthD, scaleX(15), scaleY(75), textPaint2);
				canvas.drawText(year, scaleX(65), scaleY(75), textPaint2);
				canvas.drawText(dayOfWeek, scaleX(20), scaleY(50), textPaint2);

			}
			break;
			case 3:
			{			    	
				textPaint.setTextSize(85f);
				textPaint1.setTextSize(30f);
				textPaint2.setTextSize(55f);
				textPaint3.setTextSize(45f);
				textPaint.setFakeBoldText(true);
				textPaint1.setFakeBoldText(true);
				textPaint2.setFakeBoldText(true);
				textPaint3.setFakeBoldText(true);
				String dayName  = new Formatter().format("%tA",cLocal).toString();
				// Same month-and-comma format as case 3 of the other layouts.
				String MonthD    = " "+new Formatter().format("%Tb",cLocal).toString()+",";			         
				canvas.drawText(time, scaleX(5), scaleY(25), textPaint);
				canvas.drawText(amPm,scaleX(78), scaleY(25), textPaint1);
				canvas.drawText(day,scaleX(1), scaleY(75), textPaint2);
				canvas.drawText(MonthD, scaleX(15), scaleY(75), textPaint2);
				canvas.drawText(year, scaleX(65), scaleY(75), textPaint2);
				canvas.drawText(dayName, scaleX(5), scaleY(50), textPaint3);
			}
			break;		           	
			case 4:
			{
				String dayOfWeek   = new Formatter().format("%ta",cLocal).toString();
				String MonthD    = " "+new Formatter().format("%Tb",cLocal).toString(); 			
				textPaint.setTextSize(120f);
				textPaint1.setTextSize(50f);  
				textPaint2.setTextSize(70f);
				// The weekday paint is the largest secondary size, because the short weekday fills
				// the left column alone.
				textPaint3.setTextSize(100f);
				canvas.drawText(time, scaleX(5), scaleY(30), textPaint);
				canvas.drawText(amPm,scaleX(80), scaleY(30), textPaint1);
				canvas.drawText(day,scaleX(55), scaleY(60), textPaint2);
				canvas.drawText(MonthD, scaleX(70), scaleY(60), textPaint2);
				canvas.drawText(year, scaleX(55), scaleY(80), textPaint2);
				canvas.drawText(dayOfWeek, scaleX(2), scaleY(60), textPaint3);
			}
			break;
			default:break;
			}
		}
		public void doDraw(Canvas canvas)  
		{    	
			// The background is drawn first with no Paint and covers the whole surface, so it
			// wipes the previous frame before any text is drawn.
			canvas.drawBitmap(backgroundBitmap, 0, 0, null);	
			// Uses the surface height set by onSurfaceChanged. For example, 1280 selects
			// updateClock1, 600 selects updateClock2, and exactly 400 selects updateClock3,
			// because the test is strictly greater.
			if(height>700)
				updateClock1(canvas);
			else if(height > 400)
				updateClock2(canvas);
			else
				updateClock3(canvas);		    	     		 
		}
		/**
		 * Turns a percentage into pixels with integer division: width 720 and x 65 give 468.
		 */
		public int scaleX(int x){
			return (width*x)/100;
		}
		/**
		 * Same as scaleX for height: height 1280 and y 30 give 384.
		 */
		public int scaleY(int y){    	
			return (height*y)/100;
		}
		/**
		 * The body is empty, so neither the constructor's call nor later preference edits change
		 * any state here; saved choices are read in onVisibilityChanged instead.
		 */
		@Override
		public void onSharedPreferenceChanged(SharedPreferences sh,String s) {
		}

	}
}
