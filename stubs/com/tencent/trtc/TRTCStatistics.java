// Stand-in for the TRTC SDK's statistics (see TRTCCloud).
package com.tencent.trtc;

public class TRTCStatistics {
}
