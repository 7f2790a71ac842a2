package com.sourcepoint.cmplibrary.exception

// Stand-in for the Sourcepoint CMP SDK's campaign types (not served).
enum class CampaignType { GDPR, CCPA }
