package com.melmelio.mlg;

/**
 * Reads the picture size from an H.264 sequence parameter set (ITU-T H.264, 7.3.2.1.1).
 */
public class H264SpsParser {
	private final byte[] rbsp;
	private int bit;

	private H264SpsParser(byte[] rbsp) {
		this.rbsp = rbsp;
	}

	/**
	 * {width, height} of the SPS NAL in nal: start code at 0, NAL header at 4, the parameter set
	 * after it; the frame cropping is applied.
	 */
	public static int[] getSizeFromSps(byte[] nal) {
		// Drop the emulation prevention bytes (00 00 03) to get the plain bits.
		byte[] rbsp = new byte[nal.length];
		int n = 0;
		// Starts at 5 to skip the 4-byte start code and the 1-byte NAL header. Zeros are counted
		// on kept bytes only.
		for (int i = 5, zeros = 0; i < nal.length; i++) {
			// A 03 after two zeros is dropped and the count restarts, so 00 00 03 01 becomes 00 00
			// 01, and 00 00 03 00 00 03 loses both 03s.
			if (zeros >= 2 && nal[i] == 3) {
				zeros = 0;
				continue;
			}
			zeros = nal[i] == 0 ? zeros + 1 : 0;
			rbsp[n++] = nal[i];
		}
		H264SpsParser sps = new H264SpsParser(rbsp);
		int profile = sps.bits(8);
		sps.bits(16); // constraint flags and level
		sps.ue(); // seq_parameter_set_id
		int chromaFormat = 1;
		boolean separatePlanes = false;
		// Only these profiles carry chroma format, bit depth and scaling fields; all others imply
		// 4:2:0 (chromaFormat 1).
		if (profile == 100 || profile == 110 || profile == 122 || profile == 244 || profile == 44
				|| profile == 83 || profile == 86 || profile == 118 || profile == 128
				|| profile == 138 || profile == 139 || profile == 134 || profile == 135) {
			chromaFormat = sps.ue();
			if (chromaFormat == 3) {
				separatePlanes = sps.bits(1) == 1;
			}
			sps.ue(); // bit_depth_luma_minus8
			sps.ue(); // bit_depth_chroma_minus8
			sps.bits(1); // qpprime_y_zero_transform_bypass_flag
			if (sps.bits(1) == 1) { // seq_scaling_matrix_present_flag
				// 4:4:4 has 12 lists, others 8; the first six are 4x4 (16 entries), the rest 8x8
				// (64).
				for (int i = 0; i < (chromaFormat == 3 ? 12 : 8); i++) {
					if (sps.bits(1) == 1) {
						sps.skipScalingList(i < 6 ? 16 : 64);
					}
				}
			}
		}
		sps.ue(); // log2_max_frame_num_minus4
		int pocType = sps.ue();
		if (pocType == 0) {
			sps.ue(); // log2_max_pic_order_cnt_lsb_minus4
		} else if (pocType == 1) {
			sps.bits(1); // delta_pic_order_always_zero_flag
			sps.se(); // offset_for_non_ref_pic
			sps.se(); // offset_for_top_to_bottom_field
			for (int i = sps.ue(); i > 0; i--) {
				sps.se(); // offset_for_ref_frame
			}
		}
		sps.ue(); // max_num_ref_frames
		sps.bits(1); // gaps_in_frame_num_value_allowed_flag
		int widthInMbs = sps.ue() + 1;
		int heightInMapUnits = sps.ue() + 1;
		int frameMbsOnly = sps.bits(1);
		if (frameMbsOnly == 0) {
			sps.bits(1); // mb_adaptive_frame_field_flag
		}
		sps.bits(1); // direct_8x8_inference_flag
		int width = widthInMbs * 16;
		// Without frame_mbs_only each map unit is a pair of macroblock rows, e.g. 34 units give 2
		// * 34 * 16 = 1088.
		int height = (2 - frameMbsOnly) * heightInMapUnits * 16;
		if (sps.bits(1) == 1) { // frame_cropping_flag
			int chroma = separatePlanes ? 0 : chromaFormat;
			int cropX = chroma == 1 || chroma == 2 ? 2 : 1;
			// Crop offsets count in chroma units: 4:2:0 frames give cropX 2, cropY 2, so a bottom
			// offset of 4 turns 1088 into 1080.
			int cropY = (chroma == 1 ? 2 : 1) * (2 - frameMbsOnly);
			width -= (sps.ue() + sps.ue()) * cropX;
			height -= (sps.ue() + sps.ue()) * cropY;
		}
		return new int[] { width, height };
	}

	private int bits(int count) {
		int value = 0;
		for (int i = 0; i < count; i++, bit++) {
			// Bits are read most significant first; reading past the array end throws
			// ArrayIndexOutOfBoundsException.
			value = (value << 1) | ((rbsp[bit >> 3] >> (7 - (bit & 7))) & 1);
		}
		return value;
	}

	/** Unsigned exp-Golomb code. */
	private int ue() {
		int zeros = 0;
		while (bits(1) == 0) {
			zeros++;
		}
		// Example: bits 00101 give zeros 2, then 01, so 3 + 1 = 4.
		return (1 << zeros) - 1 + bits(zeros);
	}

	/** Signed exp-Golomb code. */
	private int se() {
		int code = ue();
		// Codes 1, 2, 3, 4 map to 1, -1, 2, -2.
		return (code & 1) == 1 ? (code + 1) / 2 : -(code / 2);
	}

	private void skipScalingList(int size) {
		int last = 8;
		int next = 8;
		for (int i = 0; i < size && next != 0; i++) {
			// The delta wraps modulo 256; once next is 0 no more deltas are read for this list.
			next = (last + se() + 256) % 256;
			last = next == 0 ? last : next;
		}
	}
}
