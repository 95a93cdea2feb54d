/*
 * Robolectric tests of the Analysis screen, reached by tapping the only picture in user 10000's
 * folder on the live screen in work mode 2 and pressing the analysis button. Each test writes a
 * banded picture, opens Analysis through the analysis helper, clicks a measure button and waits up
 * to 20 seconds for its result text. They check the shown percentages and ranges, French labels,
 * the strip files written under Download/tmpbmp, that a second measure leaves the first result
 * empty, that bytes appended to a JPEG set sebum and moisture, and that pressing analysis with
 * nothing tapped shows a toast and starts nothing.
 */
package com.melmelio.mlg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Job 8: the skin analysis. */
public class AnalysisTest extends AppTest {
	/** Grey bands of 10% (220: sebum), 20% (140: moisture), 30% (110) and 40% (40). */
	static final int[] GREYS = { 0xDCDCDC, 0x8C8C8C, 0x6E6E6E, 0x282828 };
	/**
	 * Band widths sum to 320 pixels, so 32, 64, 96 and 128 give the 10%, 20%, 30% and 40% shares
	 * of the four greys.
	 */
	static final int[] SHARES = { 32, 64, 96, 128 };

	/** Analysis of the only picture of the user's folder, tapped in Skin mode, in a language. */
	private Analysis analysis(int languageButton) throws Exception {
		// liveScreen saves English; the second settings call stores the chosen language before
		// Analysis starts.
		Video live = liveScreen(2);
		settings("127.0.0.1", languageButton);
		// Tapping row 0 selects the picture the analysis will use.
		tap((ListView) live.findViewById(R.id.ListView_catalog), 0);
		live.findViewById(R.id.face_analysisbtn).performClick();
		return next(live, Analysis.class);
	}

	private static String sweep(Analysis analysis, int button, int result) throws Exception {
		// The result view is looked up before the click so the wait can poll it until it shows
		// text.
		TextView shown = analysis.findViewById(result);
		analysis.findViewById(button).performClick();
		waitFor(() -> shown.getText().length() > 0, 20);
		return shown.getText().toString();
	}

	@Test
	public void eachTestSweepsThePictureAndShowsItsShare() throws Exception {
		picture(new File(download(), "10000/20261212080910.bmp"), 240, GREYS, SHARES);
		Analysis analysis = analysis(R.id.English);
		// Strings, spacing included, must match exactly.
		assertEquals("Pigment: 90%    (20-30)%", sweep(analysis, R.id.pigment_btn, R.id.analysis_color));
		assertEquals("Moisture:  20%    (10-15)%", sweep(analysis, R.id.water_btn, R.id.analysis_water));
		assertEquals("Sebum:  10%    (7-9)%", sweep(analysis, R.id.analysis_btn, R.id.analysis_oil));
		assertEquals("elasticity:  50%    (50-70)%", sweep(analysis, R.id.elasticity_btn, R.id.analysis_tanxin));
		// Four measures were run, each expected to leave eight strips of 30 to 240 rows: 32 files
		// in all.
		for (String kind : new String[] { "pigment", "water", "oil", "tanxin" }) {
			for (int rows = 30; rows <= 240; rows += 30)
				assertTrue(kind + rows, new File(download(), "tmpbmp/tmp" + kind + rows + ".bmp").isFile());
		}
	}

	@Test
	public void frenchResultsAreShown() throws Exception {
		picture(new File(download(), "10000/20261212080910.bmp"), 240, GREYS, SHARES);
		Analysis analysis = analysis(R.id.French);
		assertEquals("Huile:  10%    (7-9)%", sweep(analysis, R.id.analysis_btn, R.id.analysis_oil));
		assertEquals("De l'eau:  20%    (10-15)%", sweep(analysis, R.id.water_btn, R.id.analysis_water));
		assertEquals("élasticité:  50%    (50-70)%", sweep(analysis, R.id.elasticity_btn, R.id.analysis_tanxin));
	}

	@Test
	public void aHeightThatIsNoMultipleOfEightEndsInEightSteps() throws Exception {
		// 244 rows is not a multiple of 8; a single sweep must still leave exactly eight strip
		// files.
		picture(new File(download(), "10000/20261212080910.bmp"), 244, GREYS, SHARES);
		Analysis analysis = analysis(R.id.English);
		assertEquals("Pigment: 90%    (20-30)%", sweep(analysis, R.id.pigment_btn, R.id.analysis_color));
		assertEquals(8, new File(download(), "tmpbmp").list().length);
	}

	@Test
	public void aSecondTapReplacesTheRunningSweep() throws Exception {
		picture(new File(download(), "10000/20261212080910.bmp"), 240, GREYS, SHARES);
		Analysis analysis = analysis(R.id.English);
		// The pigment sweep is started but not awaited, so the water sweep has to take over from
		// it.
		analysis.findViewById(R.id.pigment_btn).performClick();
		assertEquals("Moisture:  20%    (10-15)%", sweep(analysis, R.id.water_btn, R.id.analysis_water));
		assertEquals("", ((TextView) analysis.findViewById(R.id.analysis_color)).getText().toString());
	}

	@Test
	public void valuesStoredByTheCameraComeFirst() throws Exception {
		File captured = picture(new File(download(), "10000/20261212080911.jpg"), 240, GREYS, SHARES);
		// Six bytes are appended after the picture: four fixed bytes, then 33 and 44, which must
		// show as sebum and moisture instead of the 10% and 20% the greys give.
		try (FileOutputStream trailer = new FileOutputStream(captured, true)) {
			trailer.write(new byte[] { 0x11, 0x12, 0x13, 0x14, 33, 44 });
		}
		Analysis analysis = analysis(R.id.English);
		assertEquals("Sebum:  33%    (7-9)%", sweep(analysis, R.id.analysis_btn, R.id.analysis_oil));
		assertEquals("Moisture:  44%    (10-15)%", sweep(analysis, R.id.water_btn, R.id.analysis_water));
	}

	@Test
	public void analysisNeedsATappedPicture() throws Exception {
		// One picture exists but none is tapped.
		Video live = liveScreen(2, "20261212080910.jpg");
		live.findViewById(R.id.face_analysisbtn).performClick();
		assertEquals("please select one picture!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(live).getNextStartedActivity());
	}
}
