/*
 * Serializable record of one task item, holding text, numeric and rate fields that are set one by
 * one through setters and read back through getters, with toString giving a one-line dump. No
 * method checks or converts its input: strings go in and out as given, and nothing ties the
 * sign_-prefixed fields to the unprefixed ones. Fields are named in snake_case while accessors use
 * camelCase, and a few accessor names differ from their field, as noted below.
 */
package com.drabevia.sdk.mduisdk.data;

import java.io.Serializable;

public final class AppData implements Serializable {
	/**
	 * is_test is an int rather than a boolean; setIsTest and getIsTest pass any value through, so
	 * a reader has to decide what non-zero means.
	 */
	private int is_test;
	private String from;
	private int timeCount;
	/**
	 * task_prop and task_status are free text; the class only stores them and gives their values
	 * no meaning.
	 */
	private String task_prop;
	private String sign_name;
	private String sign_tasks;
	/**
	 * Counts, sizes and amounts such as balance, active_count, profit_count and price are held as
	 * text, so a reader that needs numbers has to parse them and handle null.
	 */
	private String balance;
	private String sign_logo;
	private String source;
	private int time_interval;
	/**
	 * wechat and accounts are text fields with plain get and set, and toString prints both.
	 */
	private String wechat;
	private String accounts;
	/**
	 * is_update_installed, like is_multiple_source and is_test, is an int flag with no fixed
	 * range.
	 */
	private int is_update_installed;
	private String active_count;
	private String profit_count;
	private String sign_size;
	private String sign_balance;
	private String sign_count;
	private String sign_source;
	/**
	 * sign_download_count is an int while sign_count is text.
	 */
	private int sign_download_count;
	private String sign_interval;
	private double bonus;
	private double signBonus;
	private String balance_interval;
	private String download_profit_count;
	private String count_interval;
	private String task_status;
	/**
	 * id is text, not a number, so comparing two ids needs equals rather than ==.
	 */
	private String id;
	/**
	 * day_limit, total_limit and total_left are plain ints that start at 0; nothing keeps
	 * total_left within total_limit.
	 */
	private int day_limit;
	private int total_limit;
	private int total_left;
	private String type;
	private String name;
	private String description;
	private String sign_description;
	private String logo;
	private String download_link;
	private String price;
	private String sign_price;
	private String size;
	/**
	 * duration and sign_duration are ints, so getDuration and getSignDuration return 0 when unset.
	 */
	private int duration;
	private int is_multiple_source;
	private String package_name;
	private String activity;
	private String activity_sign;
	private int sign_duration;
	private String date;
	private String sign_prop;
	private int sign_times;
	/**
	 * timestamp is a long, so millisecond times such as System.currentTimeMillis() fit without
	 * truncation, unlike the int fields.
	 */
	private long timestamp;
	/**
	 * rate and signRate start at 0.0 and profit at "0", so getRate, getSignRate and getProfit
	 * return these values rather than null before any setter runs; every other object field starts
	 * as null.
	 */
	private double rate = 0.0;
	private double signRate = 0.0;
	private String profit = "0";

	/**
	 * Returns the stored text as is, which is null until setActiveCount is called.
	 */
	public final String getActiveCount() {
		return active_count;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final String getProfitCount() {
		return profit_count;
	}

	public final void setSignDescription(String sign_description) {
		this.sign_description = sign_description;
	}

	public final String getSignSize() {
		return sign_size;
	}

	public final void setLogo(String logo) {
		this.logo = logo;
	}

	public final String getSignBalance() {
		return sign_balance;
	}

	public final void setDownloadLink(String download_link) {
		this.download_link = download_link;
	}

	public final String getSignCount() {
		return sign_count;
	}

	public final void setPrice(String price) {
		this.price = price;
	}

	public final String getSignSource() {
		return sign_source;
	}

	public final void setSize(String size) {
		this.size = size;
	}

	public final int getSignDownloadCount() {
		return sign_download_count;
	}

	public final void setPackageName(String package_name) {
		this.package_name = package_name;
	}

	public final int getSignTimes() {
		return sign_times;
	}

	/**
	 * Stores into the field activity; getActivities reads the same field back.
	 */
	public final void setActivities(String activity) {
		this.activity = activity;
	}

	public final String getSignProp() {
		return sign_prop;
	}

	public final void setSignActivities(String activity_sign) {
		this.activity_sign = activity_sign;
	}

	public final String getDate() {
		return date;
	}

	public final void setFrom(String from) {
		this.from = from;
	}

	public final String getId() {
		return id;
	}

	public final String getType() {
		return type;
	}

	public final String getName() {
		return name;
	}

	public final String getDescription() {
		return description;
	}

	public final String getSignDescription() {
		return sign_description;
	}

	public final String getLogo() {
		return logo;
	}

	public final String getDownloadLink() {
		return download_link;
	}

	public final String getPrice() {
		return price;
	}

	public final String getSize() {
		return size;
	}

	public final int getDuration() {
		return duration;
	}

	public final String getPackageName() {
		return package_name;
	}

	public final String getActivities() {
		return activity;
	}

	public final int getSignDuration() {
		return sign_duration;
	}

	public final String getFrom() {
		return from;
	}

	public final String getProfit() {
		return profit;
	}

	public final void setRate(double rate) {
		this.rate = rate;
	}

	public final void setTimeInterval(int time_interval) {
		this.time_interval = time_interval;
	}

	public final void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * Passing null replaces the "0" default, after which getProfit returns null.
	 */
	public final void setProfit(String profit) {
		this.profit = profit;
	}

	public final String getWechat() {
		return wechat;
	}

	public final void setSignRate(double signRate) {
		this.signRate = signRate;
	}

	public final void setTimeCount(int timeCount) {
		this.timeCount = timeCount;
	}

	public final void setWechat(String wechat) {
		this.wechat = wechat;
	}

	public final String getAccounts() {
		return accounts;
	}

	public final void setSignBonus(double signBonus) {
		this.signBonus = signBonus;
	}

	/**
	 * Writes is_multiple_source, which getMultipleSource returns.
	 */
	public final void setMultipleSource(int is_multiple_source) {
		this.is_multiple_source = is_multiple_source;
	}

	public final void setAccounts(String accounts) {
		this.accounts = accounts;
	}

	public final int getTimeInterval() {
		return time_interval;
	}

	public final void setBonus(double bonus) {
		this.bonus = bonus;
	}

	public final void setIsUpdateInstalled(int is_update_installed) {
		this.is_update_installed = is_update_installed;
	}

	public final void setBalance(String balance) {
		this.balance = balance;
	}

	public final String getBalance() {
		return balance;
	}

	public final void setIsTest(int is_test) {
		this.is_test = is_test;
	}

	public final void setSignLogo(String sign_logo) {
		this.sign_logo = sign_logo;
	}

	public final String getSignLogo() {
		return sign_logo;
	}

	public final void setDayLimit(int day_limit) {
		this.day_limit = day_limit;
	}

	public final void setSource(String source) {
		this.source = source;
	}

	public final String getSource() {
		return source;
	}

	public final void setTotalLimit(int total_limit) {
		this.total_limit = total_limit;
	}

	public final void setSignTasks(String sign_tasks) {
		this.sign_tasks = sign_tasks;
	}

	public final String getSignTasks() {
		return sign_tasks;
	}

	public final void setTotalLeft(int total_left) {
		this.total_left = total_left;
	}

	public final void setSignName(String sign_name) {
		this.sign_name = sign_name;
	}

	public final String getSignName() {
		return sign_name;
	}

	public final void setSignDownloadCount(int sign_download_count) {
		this.sign_download_count = sign_download_count;
	}

	public final void setTaskProp(String task_prop) {
		this.task_prop = task_prop;
	}

	public final double getRate() {
		return rate;
	}

	public final void setSignTimes(int sign_times) {
		this.sign_times = sign_times;
	}

	public final void setBalanceInterval(String balance_interval) {
		this.balance_interval = balance_interval;
	}

	public final double getSignRate() {
		return signRate;
	}

	public final void setDuration(int duration) {
		this.duration = duration;
	}

	public final void setCountInterval(String count_interval) {
		this.count_interval = count_interval;
	}

	public final String getTaskProp() {
		return task_prop;
	}

	public final void setSignDuration(int sign_duration) {
		this.sign_duration = sign_duration;
	}

	public final void setTaskStatus(String task_status) {
		this.task_status = task_status;
	}

	public final int getTimeCount() {
		return timeCount;
	}

	public final void setSignPrice(String sign_price) {
		this.sign_price = sign_price;
	}

	public final int getMultipleSource() {
		return is_multiple_source;
	}

	public final void setDownloadProfitCount(String download_profit_count) {
		this.download_profit_count = download_profit_count;
	}

	public final int getIsUpdateInstalled() {
		return is_update_installed;
	}

	public final void setSignInterval(String sign_interval) {
		this.sign_interval = sign_interval;
	}

	public final long getTimestamp() {
		return timestamp;
	}

	public final void setActiveCount(String active_count) {
		this.active_count = active_count;
	}

	public final int getIsTest() {
		return is_test;
	}

	public final void setProfitCount(String profit_count) {
		this.profit_count = profit_count;
	}

	public final String getBalanceInterval() {
		return balance_interval;
	}

	public final void setSignSize(String sign_size) {
		this.sign_size = sign_size;
	}

	public final String getCountInterval() {
		return count_interval;
	}

	public final void setSignBalance(String sign_balance) {
		this.sign_balance = sign_balance;
	}

	public final String getTaskStatus() {
		return task_status;
	}

	public final void setSignCount(String sign_count) {
		this.sign_count = sign_count;
	}

	/**
	 * Prints fields in a fixed order as key='value', quoting numbers too: an item with only id "7"
	 * and duration 30 set begins Data{id='7', type='null', name='null' and shows duration='30'.
	 */
	@Override
	public final String toString() {
		// The keys download_count, sign_download_profit_count, online, created and modified have
		// no field behind them and always print 'null'. Balance, bonus, rate, profit, timestamp
		// and several sign_ fields are not printed at all. The key activities prints the field
		// activity, sign_activities prints activity_sign and multiple_source prints
		// is_multiple_source.
		return "Data{" + "id='" + id + '\'' + ", type='" + type + '\''
		+ ", name='" + name + '\'' + ", wechat='" + wechat + '\''
		+ ", description='" + description + '\''
		+ ", sign_description='" + sign_description + '\'' + ", logo='"
		+ logo + '\'' + ", download_link='" + download_link + '\''
		+ ", price='" + price + '\'' + ", sign_price='" + sign_price + '\''
		+ ", size='" + size + '\'' + ", duration='" + duration + '\''
		+ ", package_name='" + package_name + '\'' + ", activities='"
		+ activity + '\'' + ", sign_activities='" + activity_sign
		+ '\'' + ", sign_interval='" + sign_interval + '\'' + ", sign_prop='"
		+ sign_prop + '\'' + ", sign_tasks='" + sign_tasks + '\''
		+ ", sign_times='" + sign_times + '\'' + ", sign_duration='"
		+ sign_duration + '\'' + ", from='" + from + '\''
		+ ", source='" + source + '\'' + ", download_count='" + null + '\''
		+ ", download_profit_count='" + download_profit_count + '\''
		+ ", sign_download_count='" + sign_download_count + '\''
		+ ", sign_download_profit_count='" + null + '\''
		+ ", day_limit='" + day_limit + '\'' + ", total_limit='" + total_limit + '\''
		+ ", total_left='" + total_left + '\'' + ", task_prop='" + task_prop + '\''
		+ ", multiple_source='" + is_multiple_source + '\'' + ", online='" + null
		+ '\'' + ", isTest='" + is_test + '\'' + ", balance_interval='"
		+ balance_interval + '\'' + ", time_interval='" + time_interval + '\''
		+ ", accounts='" + accounts + '\'' + ", created='" + null + '\''
		+ ", modified='" + null + '\'' + ", date='" + date + '\''
		+ ", is_update_installed='" + is_update_installed + '\'' + '}';
	}

	/**
	 * getDayLimit, getTotalLimit and getTotalLeft return 0 for an item whose limits were never
	 * set, which a reader cannot tell apart from an explicit 0.
	 */
	public final int getDayLimit() {
		return day_limit;
	}

	public final void setSignSource(String sign_source) {
		this.sign_source = sign_source;
	}

	public final int getTotalLimit() {
		return total_limit;
	}

	public final void setSignProp(String sign_prop) {
		this.sign_prop = sign_prop;
	}

	public final int getTotalLeft() {
		return total_left;
	}

	/**
	 * date is stored as the given text; no format is checked or parsed.
	 */
	public final void setDate(String date) {
		this.date = date;
	}

	public final String getSignPrice() {
		return sign_price;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final String getDownloadProfitCount() {
		return download_profit_count;
	}

	public final void setType(String type) {
		this.type = type;
	}

	public final String getSignInterval() {
		return sign_interval;
	}

	public final void setName(String name) {
		this.name = name;
	}

}
