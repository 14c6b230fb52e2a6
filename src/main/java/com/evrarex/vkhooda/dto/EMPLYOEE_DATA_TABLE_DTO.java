/*
 * Mutable holder of one employee record's ten text values, each kept in a plain field and read and
 * written through its own getter and setter pair. The DAO takes one of these to insert a row and
 * returns lists of them from its queries, as EmployeeDaoTest exercises.
 */
package com.evrarex.vkhooda.dto;

/**
 * One row of the emp_dir table.
 */
public class EMPLYOEE_DATA_TABLE_DTO implements DTO {

	/**
	 * Every value, the id and the phone number included, is kept as a String with no parsing or
	 * check, so a field never set stays null and a row id comes back as text such as "321".
	 */
	private String id, name, cName, post, location, address1, address2, contactNo, gotraName, villageName;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getcName() {
		return cName;
	}

	public void setcName(String cName) {
		this.cName = cName;
	}

	public String getPost() {
		return post;
	}

	public void setPost(String post) {
		this.post = post;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public String getContactNo() {
		return contactNo;
	}

	public void setContactNo(String contactNo) {
		this.contactNo = contactNo;
	}

	public String getGotraName() {
		return gotraName;
	}

	public void setGotraName(String gotraName) {
		this.gotraName = gotraName;
	}

	public String getVillageName() {
		return villageName;
	}

	public void setVillageName(String villageName) {
		this.villageName = villageName;
	}
}
