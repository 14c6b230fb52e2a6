package com.evrarex.vkhooda.dto;

/**
 * DTO Interface
 */
public interface DTO {

}
