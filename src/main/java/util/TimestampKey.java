package util;

/**
 * Keys used to operate with Timestamp values
 *
 */
public enum TimestampKey
{

  /**
   * Timestamp of latest successful call to the Listing Service
   */
  LAST_LISTING_API_SUCCESS_TIMESTAMP,

  /**
   * Timestamp of latest successful call to the Network Info Service
   */
  LAST_NETWORK_INFO_API_SUCCESS_TIMESTAMP,
}
