package com.pelnovik.v4.mcx005c;

import android.support.v7.app.AppCompatActivity;

/**
 * Holds the row state makux2 uses to turn cells 12 to 23 of celm into text appended to
 * cx.ppmml[cx.ppxsyou].
 */
public class Activity5 extends AppCompatActivity {
	private Common cx;
	private int pia;		// 出力先の位置
	/**
	 * pit2 is the cell index where the current cell's length ends. pit1 takes that value after
	 * each filled cell is written, and it starts every row at 12.
	 */
	private short pit1;
	private short pit2;
	/**
	 * ps2 and ps3 are the two characters of the length field: "16", "8 ", "8.", "4 ", "4.", "2 "
	 * or "2.". They are overwritten for every filled cell.
	 */
	private byte ps2;
	private byte ps3;
	/**
	 * Each cell holds three bytes. Only byte 0 is tested, and 32 (space) marks a blank cell.
	 * makux2 reads only cells 12 to 23.
	 */
	private byte[][] celm = new byte[32][3];
	/**
	 * Holds the three bytes of the cell being written, copied from celm just before each kakunox
	 * call.
	 */
	private byte[] ps1 = new byte[3];



	// 12番目から23番目のセルを順に見て、次に空白でないセルまでの距離で音長を決める
	void makux2(){
		// Worked example: cell 14 filled, 15 and 16 blank and 17 filled gives a length of 3 cells,
		// so "8." with pit2 = 17. Lookahead from any cell never goes past index 23.
		pit1 = 12;

		// 12
		switch(celm[12][0]){
			case(32):
				break;

			default:
				// These if blocks are not chained with else, but their conditions exclude each
				// other. Together they cover every layout up to cell 23, so exactly one of them
				// fires and hit is always 1 for a filled cell.
				int hit = 0;
				if(celm[12+1][0] != 32) {
					ps2 = '1';
					ps3 = '6';
					pit2 = 13;
					hit = 1;
				}

				if(celm[12+1][0] == 32) {
					if(celm[12+2][0] != 32) {
						ps2 = '8';
						ps3 = ' ';
						pit2 = 14;
						hit = 1;
					}
				}

				if(celm[12+1][0] == 32) {
					if(celm[12+2][0] == 32) {
						if(celm[12+3][0] != 32) {
							ps2 = '8';
							ps3 = '.';
							pit2 = 15;
							hit = 1;
						}
					}
				}

				if(celm[12+1][0] == 32) {
					if(celm[12+2][0] == 32) {
						if(celm[12+3][0] == 32) {
							if(celm[12+4][0] != 32) {
								ps2 = '4';
								ps3 = ' ';
								pit2 = 16;
								hit = 1;
							}
						}
					}
				}

				// Tを置いてpptaixに印を付ける
				if(celm[12+1][0] == 32) {
					if(celm[12+2][0] == 32) {
						if(celm[12+3][0] == 32) {
							if(celm[12+4][0] == 32) {
								if(celm[12+5][0] != 32) {
									ps2 = '4';
									ps3 = ' ';
									pit2 = 17;
									// A gap of 5 cells has no single length in this table. It is
									// written as "4" (4 cells), and cell 16 becomes 'T'. Because
									// cell 16 is now filled, its own step later writes the
									// remaining cell, as "16" because cell 17 is filled. Any block
									// after this one that needs cell 16 to be 32 now fails, so
									// adding an overlapping check later in the chain would change
									// the result.
									celm[12+4][0] = 'T';
									// The flag index is cx.ppxsyou*24 plus the cell index that got
									// the 'T', here 16. With cx.ppxsyou = 2 that gives 2*24 + 16 =
									// 64.
									cx.pptaix[cx.ppxsyou*24 + 12+4] = 1;
									hit = 1;
								}
							}
						}
					}
				}

				if(celm[12+1][0] == 32) {
					if(celm[12+2][0] == 32) {
						if(celm[12+3][0] == 32) {
							if(celm[12+4][0] == 32) {
								if(celm[12+5][0] == 32) {
									if(celm[12+6][0] != 32) {
										ps2 = '4';
										ps3 = '.';
										pit2 = 18;
										hit = 1;
									}
								}
							}
						}
					}
				}

				if(celm[12+1][0] == 32) {
					if(celm[12+2][0] == 32) {
						if(celm[12+3][0] == 32) {
							if(celm[12+4][0] == 32) {
								if(celm[12+5][0] == 32) {
									if(celm[12+6][0] == 32) {
										if(celm[12+7][0] != 32) {
											ps2 = '4';
											ps3 = '.';
											pit2 = 19;
											// A gap of 7 is written as "4." (6 cells), with a 'T'
											// at cell 18 carrying the last cell.
											celm[12+6][0] = 'T';
											cx.pptaix[cx.ppxsyou*24 + 12+6] = 1;
											hit = 1;
										}
									}
								}
							}
						}
					}
				}

				if(celm[12+1][0] == 32) {
					if(celm[12+2][0] == 32) {
						if(celm[12+3][0] == 32) {
							if(celm[12+4][0] == 32) {
								if(celm[12+5][0] == 32) {
									if(celm[12+6][0] == 32) {
										if(celm[12+7][0] == 32) {
											if(celm[12+8][0] != 32) {
												ps2 = '2';
												ps3 = ' ';
												pit2 = 20;
												hit = 1;
											}
										}
									}
								}
							}
						}
					}
				}

				if(celm[12+1][0] == 32) {
					if(celm[12+2][0] == 32) {
						if(celm[12+3][0] == 32) {
							if(celm[12+4][0] == 32) {
								if(celm[12+5][0] == 32) {
									if(celm[12+6][0] == 32) {
										if(celm[12+7][0] == 32) {
											if(celm[12+8][0] == 32) {
												if(celm[12+9][0] != 32) {
													ps2 = '2';
													ps3 = ' ';
													pit2 = 21;
													// Gaps of 9, 10 and 11 are all cut at 8 cells ("2"),
													// with a 'T' at cell 20. Cell 20's own step then
													// measures the rest up to the next filled cell.
													celm[12+8][0] = 'T';
													cx.pptaix[cx.ppxsyou*24 + 12+8] = 1;
													hit = 1;
												}
											}
										}
									}
								}
							}
						}
					}
				}

				if(celm[12+1][0] == 32) {
					if(celm[12+2][0] == 32) {
						if(celm[12+3][0] == 32) {
							if(celm[12+4][0] == 32) {
								if(celm[12+5][0] == 32) {
									if(celm[12+6][0] == 32) {
										if(celm[12+7][0] == 32) {
											if(celm[12+8][0] == 32) {
												if(celm[12+9][0] == 32) {
													if(celm[12+10][0] != 32) {
														ps2 = '2';
														ps3 = ' ';
														pit2 = 22;
														celm[12+8][0] = 'T';
														cx.pptaix[cx.ppxsyou*24 + 12+8] = 1;
														hit = 1;
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}

				if(celm[12+1][0] == 32) {
					if(celm[12+2][0] == 32) {
						if(celm[12+3][0] == 32) {
							if(celm[12+4][0] == 32) {
								if(celm[12+5][0] == 32) {
									if(celm[12+6][0] == 32) {
										if(celm[12+7][0] == 32) {
											if(celm[12+8][0] == 32) {
												if(celm[12+9][0] == 32) {
													if(celm[12+10][0] == 32) {
														if(celm[12+11][0] != 32) {
															ps2 = '2';
															ps3 = ' ';
															pit2 = 23;
															celm[12+8][0] = 'T';
															cx.pptaix[cx.ppxsyou*24 + 12+8] = 1;
															hit = 1;
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}

				if(celm[12+1][0] == 32) {
					if(celm[12+2][0] == 32) {
						if(celm[12+3][0] == 32) {
							if(celm[12+4][0] == 32) {
								if(celm[12+5][0] == 32) {
									if(celm[12+6][0] == 32) {
										if(celm[12+7][0] == 32) {
											if(celm[12+8][0] == 32) {
												if(celm[12+9][0] == 32) {
													if(celm[12+10][0] == 32) {
														if(celm[12+11][0] == 32) {
															// When cells 13 to 23 are all blank, the cell runs
															// to the end of the window. That is 12 cells,
															// written as "2.".
															ps2 = '2';
															ps3 = '.';
															pit2 = 23;
															hit = 1;
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}


				if(hit == 1) {
					ps1[0] = celm[12][0];
					ps1[1] = celm[12][1];
					ps1[2] = celm[12][2];
					// ps1, ps2, ps3 and pit2 are all set before this call. pit1 is updated only
					// afterwards, so during kakunox it still holds where the previous filled cell
					// ended.
					kakunox();
					pit1 = pit2;
				}

				break;
		}

		// 13
		switch(celm[13][0]){
			case(32):
				break;

			default:
				int hit = 0;
				if(celm[13+1][0] != 32) {
					ps2 = '1';
					ps3 = '6';
					pit2 = 14;
					hit = 1;
				}

				if(celm[13+1][0] == 32) {
					if(celm[13+2][0] != 32) {
						ps2 = '8';
						ps3 = ' ';
						pit2 = 15;
						hit = 1;
					}
				}

				if(celm[13+1][0] == 32) {
					if(celm[13+2][0] == 32) {
						if(celm[13+3][0] != 32) {
							ps2 = '8';
							ps3 = '.';
							pit2 = 16;
							hit = 1;
						}
					}
				}

				if(celm[13+1][0] == 32) {
					if(celm[13+2][0] == 32) {
						if(celm[13+3][0] == 32) {
							if(celm[13+4][0] != 32) {
								ps2 = '4';
								ps3 = ' ';
								pit2 = 17;
								hit = 1;
							}
						}
					}
				}

				if(celm[13+1][0] == 32) {
					if(celm[13+2][0] == 32) {
						if(celm[13+3][0] == 32) {
							if(celm[13+4][0] == 32) {
								if(celm[13+5][0] != 32) {
									ps2 = '4';
									ps3 = ' ';
									pit2 = 18;
									celm[13+4][0] = 'T';
									// The offset base differs from the 'T' write, but 12+5 is the
									// same cell as 13+4. Every step keeps the flag index equal to
									// the cell given the 'T'.
									cx.pptaix[cx.ppxsyou*24 + 12+5] = 1;
									hit = 1;
								}
							}
						}
					}
				}

				if(celm[13+1][0] == 32) {
					if(celm[13+2][0] == 32) {
						if(celm[13+3][0] == 32) {
							if(celm[13+4][0] == 32) {
								if(celm[13+5][0] == 32) {
									if(celm[13+6][0] != 32) {
										ps2 = '4';
										ps3 = '.';
										pit2 = 19;
										hit = 1;
									}
								}
							}
						}
					}
				}

				if(celm[13+1][0] == 32) {
					if(celm[13+2][0] == 32) {
						if(celm[13+3][0] == 32) {
							if(celm[13+4][0] == 32) {
								if(celm[13+5][0] == 32) {
									if(celm[13+6][0] == 32) {
										if(celm[13+7][0] != 32) {
											ps2 = '4';
											ps3 = '.';
											pit2 = 20;
											celm[13+6][0] = 'T';
											cx.pptaix[cx.ppxsyou*24 + 12+7] = 1;
											hit = 1;
										}
									}
								}
							}
						}
					}
				}

				if(celm[13+1][0] == 32) {
					if(celm[13+2][0] == 32) {
						if(celm[13+3][0] == 32) {
							if(celm[13+4][0] == 32) {
								if(celm[13+5][0] == 32) {
									if(celm[13+6][0] == 32) {
										if(celm[13+7][0] == 32) {
											if(celm[13+8][0] != 32) {
												ps2 = '2';
												ps3 = ' ';
												pit2 = 21;
												hit = 1;
											}
										}
									}
								}
							}
						}
					}
				}

				if(celm[13+1][0] == 32) {
					if(celm[13+2][0] == 32) {
						if(celm[13+3][0] == 32) {
							if(celm[13+4][0] == 32) {
								if(celm[13+5][0] == 32) {
									if(celm[13+6][0] == 32) {
										if(celm[13+7][0] == 32) {
											if(celm[13+8][0] == 32) {
												if(celm[13+9][0] != 32) {
													ps2 = '2';
													ps3 = ' ';
													pit2 = 22;
													celm[13+8][0] = 'T';
													cx.pptaix[cx.ppxsyou*24 + 12+9] = 1;
													hit = 1;
												}
											}
										}
									}
								}
							}
						}
					}
				}

				if(celm[13+1][0] == 32) {
					if(celm[13+2][0] == 32) {
						if(celm[13+3][0] == 32) {
							if(celm[13+4][0] == 32) {
								if(celm[13+5][0] == 32) {
									if(celm[13+6][0] == 32) {
										if(celm[13+7][0] == 32) {
											if(celm[13+8][0] == 32) {
												if(celm[13+9][0] == 32) {
													if(celm[13+10][0] != 32) {
														ps2 = '2';
														ps3 = ' ';
														pit2 = 23;
														celm[13+8][0] = 'T';
														cx.pptaix[cx.ppxsyou*24 + 12+9] = 1;
														hit = 1;
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}

				if(celm[13+1][0] == 32) {
					if(celm[13+2][0] == 32) {
						if(celm[13+3][0] == 32) {
							if(celm[13+4][0] == 32) {
								if(celm[13+5][0] == 32) {
									if(celm[13+6][0] == 32) {
										if(celm[13+7][0] == 32) {
											if(celm[13+8][0] == 32) {
												if(celm[13+9][0] == 32) {
													if(celm[13+10][0] == 32) {
														// With cells 14 to 23 blank, 11 cells remain. They
														// are written as "2" with pit2 = 24, and a 'T' at
														// cell 21 carries the last 3 cells.
														ps2 = '2';
														ps3 = ' ';
														pit2 = 24;
														celm[13+8][0] = 'T';
														cx.pptaix[cx.ppxsyou*24 + 12+9] = 1;
														hit = 1;
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}


				if(hit == 1) {
					ps1[0] = celm[13][0];
					ps1[1] = celm[13][1];
					ps1[2] = celm[13][2];
					kakunox();
					pit1 = pit2;
				}

				break;
		}

		// 14
		switch(celm[14][0]){
			case(32):
				break;

			default:
				int hit = 0;
				if(celm[14+1][0] != 32) {
					ps2 = '1';
					ps3 = '6';
					pit2 = 15;
					hit = 1;
				}

				if(celm[14+1][0] == 32) {
					if(celm[14+2][0] != 32) {
						ps2 = '8';
						ps3 = ' ';
						pit2 = 16;
						hit = 1;
					}
				}

				if(celm[14+1][0] == 32) {
					if(celm[14+2][0] == 32) {
						if(celm[14+3][0] != 32) {
							ps2 = '8';
							ps3 = '.';
							pit2 = 17;
							hit = 1;
						}
					}
				}

				if(celm[14+1][0] == 32) {
					if(celm[14+2][0] == 32) {
						if(celm[14+3][0] == 32) {
							if(celm[14+4][0] != 32) {
								ps2 = '4';
								ps3 = ' ';
								pit2 = 18;
								hit = 1;
							}
						}
					}
				}

				if(celm[14+1][0] == 32) {
					if(celm[14+2][0] == 32) {
						if(celm[14+3][0] == 32) {
							if(celm[14+4][0] == 32) {
								if(celm[14+5][0] != 32) {
									ps2 = '4';
									ps3 = ' ';
									pit2 = 19;
									celm[14+4][0] = 'T';
									cx.pptaix[cx.ppxsyou*24 + 12+6] = 1;
									hit = 1;
								}
							}
						}
					}
				}

				if(celm[14+1][0] == 32) {
					if(celm[14+2][0] == 32) {
						if(celm[14+3][0] == 32) {
							if(celm[14+4][0] == 32) {
								if(celm[14+5][0] == 32) {
									if(celm[14+6][0] != 32) {
										ps2 = '4';
										ps3 = '.';
										pit2 = 20;
										hit = 1;
									}
								}
							}
						}
					}
				}

				if(celm[14+1][0] == 32) {
					if(celm[14+2][0] == 32) {
						if(celm[14+3][0] == 32) {
							if(celm[14+4][0] == 32) {
								if(celm[14+5][0] == 32) {
									if(celm[14+6][0] == 32) {
										if(celm[14+7][0] != 32) {
											ps2 = '4';
											ps3 = '.';
											pit2 = 21;
											celm[14+6][0] = 'T';
											cx.pptaix[cx.ppxsyou*24 + 12+8] = 1;
											hit = 1;
										}
									}
								}
							}
						}
					}
				}

				if(celm[14+1][0] == 32) {
					if(celm[14+2][0] == 32) {
						if(celm[14+3][0] == 32) {
							if(celm[14+4][0] == 32) {
								if(celm[14+5][0] == 32) {
									if(celm[14+6][0] == 32) {
										if(celm[14+7][0] == 32) {
											if(celm[14+8][0] != 32) {
												ps2 = '2';
												ps3 = ' ';
												pit2 = 22;
												hit = 1;
											}
										}
									}
								}
							}
						}
					}
				}

				if(celm[14+1][0] == 32) {
					if(celm[14+2][0] == 32) {
						if(celm[14+3][0] == 32) {
							if(celm[14+4][0] == 32) {
								if(celm[14+5][0] == 32) {
									if(celm[14+6][0] == 32) {
										if(celm[14+7][0] == 32) {
											if(celm[14+8][0] == 32) {
												if(celm[14+9][0] != 32) {
													ps2 = '2';
													ps3 = ' ';
													pit2 = 23;
													celm[14+8][0] = 'T';
													cx.pptaix[cx.ppxsyou*24 + 12+10] = 1;
													hit = 1;
												}
											}
										}
									}
								}
							}
						}
					}
				}

				if(celm[14+1][0] == 32) {
					if(celm[14+2][0] == 32) {
						if(celm[14+3][0] == 32) {
							if(celm[14+4][0] == 32) {
								if(celm[14+5][0] == 32) {
									if(celm[14+6][0] == 32) {
										if(celm[14+7][0] == 32) {
											if(celm[14+8][0] == 32) {
												if(celm[14+9][0] == 32) {
													// With cells 15 to 23 blank, 10 cells remain: "2",
													// with a 'T' at cell 22 for the last 2.
													ps2 = '2';
													ps3 = ' ';
													pit2 = 24;
													celm[14+8][0] = 'T';
													cx.pptaix[cx.ppxsyou*24 + 12+10] = 1;
													hit = 1;
												}
											}
										}
									}
								}
							}
						}
					}
				}


				if(hit == 1) {
					ps1[0] = celm[14][0];
					ps1[1] = celm[14][1];
					ps1[2] = celm[14][2];
					kakunox();
					pit1 = pit2;
				}

				break;
		}

		// 15
		switch(celm[15][0]){
			case(32):
				break;

			default:
				int hit = 0;
				if(celm[15+1][0] != 32) {
					ps2 = '1';
					ps3 = '6';
					pit2 = 16;
					hit = 1;
				}

				if(celm[15+1][0] == 32) {
					if(celm[15+2][0] != 32) {
						ps2 = '8';
						ps3 = ' ';
						pit2 = 17;
						hit = 1;
					}
				}

				if(celm[15+1][0] == 32) {
					if(celm[15+2][0] == 32) {
						if(celm[15+3][0] != 32) {
							ps2 = '8';
							ps3 = '.';
							pit2 = 18;
							hit = 1;
						}
					}
				}

				if(celm[15+1][0] == 32) {
					if(celm[15+2][0] == 32) {
						if(celm[15+3][0] == 32) {
							if(celm[15+4][0] != 32) {
								ps2 = '4';
								ps3 = ' ';
								pit2 = 19;
								hit = 1;
							}
						}
					}
				}

				if(celm[15+1][0] == 32) {
					if(celm[15+2][0] == 32) {
						if(celm[15+3][0] == 32) {
							if(celm[15+4][0] == 32) {
								if(celm[15+5][0] != 32) {
									ps2 = '4';
									ps3 = ' ';
									pit2 = 20;
									celm[15+4][0] = 'T';
									cx.pptaix[cx.ppxsyou*24 + 12+7] = 1;
									hit = 1;
								}
							}
						}
					}
				}

				if(celm[15+1][0] == 32) {
					if(celm[15+2][0] == 32) {
						if(celm[15+3][0] == 32) {
							if(celm[15+4][0] == 32) {
								if(celm[15+5][0] == 32) {
									if(celm[15+6][0] != 32) {
										ps2 = '4';
										ps3 = '.';
										pit2 = 21;
										hit = 1;
									}
								}
							}
						}
					}
				}

				if(celm[15+1][0] == 32) {
					if(celm[15+2][0] == 32) {
						if(celm[15+3][0] == 32) {
							if(celm[15+4][0] == 32) {
								if(celm[15+5][0] == 32) {
									if(celm[15+6][0] == 32) {
										if(celm[15+7][0] != 32) {
											ps2 = '4';
											ps3 = '.';
											pit2 = 22;
											celm[15+6][0] = 'T';
											cx.pptaix[cx.ppxsyou*24 + 12+9] = 1;
											hit = 1;
										}
									}
								}
							}
						}
					}
				}

				if(celm[15+1][0] == 32) {
					if(celm[15+2][0] == 32) {
						if(celm[15+3][0] == 32) {
							if(celm[15+4][0] == 32) {
								if(celm[15+5][0] == 32) {
									if(celm[15+6][0] == 32) {
										if(celm[15+7][0] == 32) {
											if(celm[15+8][0] != 32) {
												ps2 = '2';
												ps3 = ' ';
												pit2 = 23;
												hit = 1;
											}
										}
									}
								}
							}
						}
					}
				}

				if(celm[15+1][0] == 32) {
					if(celm[15+2][0] == 32) {
						if(celm[15+3][0] == 32) {
							if(celm[15+4][0] == 32) {
								if(celm[15+5][0] == 32) {
									if(celm[15+6][0] == 32) {
										if(celm[15+7][0] == 32) {
											if(celm[15+8][0] == 32) {
												// With cells 16 to 23 blank, 9 cells remain: "2",
												// with a 'T' at cell 23 for the last one.
												ps2 = '2';
												ps3 = ' ';
												pit2 = 24;
												celm[15+8][0] = 'T';
												cx.pptaix[cx.ppxsyou*24 + 12+11] = 1;
												hit = 1;
											}
										}
									}
								}
							}
						}
					}
				}

				if(hit == 1) {
					ps1[0] = celm[15][0];
					ps1[1] = celm[15][1];
					ps1[2] = celm[15][2];
					kakunox();
					pit1 = pit2;
				}

				break;
		}

		// 16
		switch(celm[16][0]){
			case(32):
				break;

			default:
				int hit = 0;
				if(celm[16+1][0] != 32) {
					ps2 = '1';
					ps3 = '6';
					pit2 = 17;
					hit = 1;
				}

				if(celm[16+1][0] == 32) {
					if(celm[16+2][0] != 32) {
						ps2 = '8';
						ps3 = ' ';
						pit2 = 18;
						hit = 1;
					}
				}

				if(celm[16+1][0] == 32) {
					if(celm[16+2][0] == 32) {
						if(celm[16+3][0] != 32) {
							ps2 = '8';
							ps3 = '.';
							pit2 = 19;
							hit = 1;
						}
					}
				}

				if(celm[16+1][0] == 32) {
					if(celm[16+2][0] == 32) {
						if(celm[16+3][0] == 32) {
							if(celm[16+4][0] != 32) {
								ps2 = '4';
								ps3 = ' ';
								pit2 = 20;
								hit = 1;
							}
						}
					}
				}

				if(celm[16+1][0] == 32) {
					if(celm[16+2][0] == 32) {
						if(celm[16+3][0] == 32) {
							if(celm[16+4][0] == 32) {
								if(celm[16+5][0] != 32) {
									ps2 = '4';
									ps3 = ' ';
									pit2 = 21;
									celm[16+4][0] = 'T';
									cx.pptaix[cx.ppxsyou*24 + 12+8] = 1;
									hit = 1;
								}
							}
						}
					}
				}

				if(celm[16+1][0] == 32) {
					if(celm[16+2][0] == 32) {
						if(celm[16+3][0] == 32) {
							if(celm[16+4][0] == 32) {
								if(celm[16+5][0] == 32) {
									if(celm[16+6][0] != 32) {
										ps2 = '4';
										ps3 = '.';
										pit2 = 22;
										hit = 1;
									}
								}
							}
						}
					}
				}

				if(celm[16+1][0] == 32) {
					if(celm[16+2][0] == 32) {
						if(celm[16+3][0] == 32) {
							if(celm[16+4][0] == 32) {
								if(celm[16+5][0] == 32) {
									if(celm[16+6][0] == 32) {
										if(celm[16+7][0] != 32) {
											ps2 = '4';
											ps3 = '.';
											pit2 = 21;
											celm[16+6][0] = 'T';
											cx.pptaix[cx.ppxsyou*24 + 12+10] = 1;
											hit = 1;
										}
									}
								}
							}
						}
					}
				}

				if(celm[16+1][0] == 32) {
					if(celm[16+2][0] == 32) {
						if(celm[16+3][0] == 32) {
							if(celm[16+4][0] == 32) {
								if(celm[16+5][0] == 32) {
									if(celm[16+6][0] == 32) {
										if(celm[16+7][0] == 32) {
											// With cells 17 to 23 blank, 8 cells remain. They fit
											// exactly as "2", so no 'T' is needed.
											ps2 = '2';
											ps3 = ' ';
											pit2 = 24;
											hit = 1;
										}
									}
								}
							}
						}
					}
				}


				if(hit == 1) {
					ps1[0] = celm[16][0];
					ps1[1] = celm[16][1];
					ps1[2] = celm[16][2];
					kakunox();
					pit1 = pit2;
				}

				break;
		}

		// 17
		switch(celm[17][0]){
			case(32):
				break;

			default:
				int hit = 0;
				if(celm[17+1][0] != 32) {
					ps2 = '1';
					ps3 = '6';
					pit2 = 18;
					hit = 1;
				}

				if(celm[17+1][0] == 32) {
					if(celm[17+2][0] != 32) {
						ps2 = '8';
						ps3 = ' ';
						pit2 = 19;
						hit = 1;
					}
				}

				if(celm[17+1][0] == 32) {
					if(celm[17+2][0] == 32) {
						if(celm[17+3][0] != 32) {
							ps2 = '8';
							ps3 = '.';
							pit2 = 20;
							hit = 1;
						}
					}
				}

				if(celm[17+1][0] == 32) {
					if(celm[17+2][0] == 32) {
						if(celm[17+3][0] == 32) {
							if(celm[17+4][0] != 32) {
								ps2 = '4';
								ps3 = ' ';
								pit2 = 21;
								hit = 1;
							}
						}
					}
				}

				if(celm[17+1][0] == 32) {
					if(celm[17+2][0] == 32) {
						if(celm[17+3][0] == 32) {
							if(celm[17+4][0] == 32) {
								if(celm[17+5][0] != 32) {
									ps2 = '4';
									ps3 = ' ';
									pit2 = 22;
									celm[17+4][0] = 'T';
									cx.pptaix[cx.ppxsyou*24 + 12+9] = 1;
									hit = 1;
								}
							}
						}
					}
				}

				if(celm[17+1][0] == 32) {
					if(celm[17+2][0] == 32) {
						if(celm[17+3][0] == 32) {
							if(celm[17+4][0] == 32) {
								if(celm[17+5][0] == 32) {
									if(celm[17+6][0] != 32) {
										ps2 = '4';
										ps3 = '.';
										pit2 = 23;
										hit = 1;
									}
								}
							}
						}
					}
				}

				if(celm[17+1][0] == 32) {
					if(celm[17+2][0] == 32) {
						if(celm[17+3][0] == 32) {
							if(celm[17+4][0] == 32) {
								if(celm[17+5][0] == 32) {
									if(celm[17+6][0] == 32) {
										// With cells 18 to 23 blank, 7 cells remain: "4." (6
										// cells), with a 'T' at cell 23 for the last one.
										ps2 = '4';
										ps3 = '.';
										pit2 = 23;
										celm[17+6][0] = 'T';
										cx.pptaix[cx.ppxsyou*24 + 12+11] = 1;
										hit = 1;
									}
								}
							}
						}
					}
				}


				if(hit == 1) {
					ps1[0] = celm[17][0];
					ps1[1] = celm[17][1];
					ps1[2] = celm[17][2];
					kakunox();
					pit1 = pit2;
				}

				break;
		}

		// 18
		switch(celm[18][0]){
			case(32):
				break;

			default:
				int hit = 0;
				if(celm[18+1][0] != 32) {
					ps2 = '1';
					ps3 = '6';
					pit2 = 19;
					hit = 1;
				}

				if(celm[18+1][0] == 32) {
					if(celm[18+2][0] != 32) {
						ps2 = '8';
						ps3 = ' ';
						pit2 = 20;
						hit = 1;
					}
				}

				if(celm[18+1][0] == 32) {
					if(celm[18+2][0] == 32) {
						if(celm[18+3][0] != 32) {
							ps2 = '8';
							ps3 = '.';
							pit2 = 21;
							hit = 1;
						}
					}
				}

				if(celm[18+1][0] == 32) {
					if(celm[18+2][0] == 32) {
						if(celm[18+3][0] == 32) {
							if(celm[18+4][0] != 32) {
								ps2 = '4';
								ps3 = ' ';
								pit2 = 22;
								hit = 1;
							}
						}
					}
				}

				if(celm[18+1][0] == 32) {
					if(celm[18+2][0] == 32) {
						if(celm[18+3][0] == 32) {
							if(celm[18+4][0] == 32) {
								if(celm[18+5][0] != 32) {
									ps2 = '4';
									ps3 = ' ';
									pit2 = 23;
									celm[18+4][0] = 'T';
									cx.pptaix[cx.ppxsyou*24 + 12+10] = 1;
									hit = 1;
								}
							}
						}
					}
				}

				if(celm[18+1][0] == 32) {
					if(celm[18+2][0] == 32) {
						if(celm[18+3][0] == 32) {
							if(celm[18+4][0] == 32) {
								if(celm[18+5][0] == 32) {
									// With cells 19 to 23 blank, 6 cells remain, written as "4.".
									ps2 = '4';
									ps3 = '.';
									pit2 = 23;
									hit = 1;
								}
							}
						}
					}
				}


				if(hit == 1) {
					ps1[0] = celm[18][0];
					ps1[1] = celm[18][1];
					ps1[2] = celm[18][2];
					kakunox();
					pit1 = pit2;
				}

				break;
		}

		// 19
		switch(celm[19][0]){
			case(32):
				break;

			default:
				int hit = 0;
				if(celm[19+1][0] != 32) {
					ps2 = '1';
					ps3 = '6';
					pit2 = 20;
					hit = 1;
				}

				if(celm[19+1][0] == 32) {
					if(celm[19+2][0] != 32) {
						ps2 = '8';
						ps3 = ' ';
						pit2 = 21;
						hit = 1;
					}
				}

				if(celm[19+1][0] == 32) {
					if(celm[19+2][0] == 32) {
						if(celm[19+3][0] != 32) {
							ps2 = '8';
							ps3 = '.';
							pit2 = 22;
							hit = 1;
						}
					}
				}

				if(celm[19+1][0] == 32) {
					if(celm[19+2][0] == 32) {
						if(celm[19+3][0] == 32) {
							if(celm[19+4][0] != 32) {
								ps2 = '4';
								ps3 = ' ';
								pit2 = 23;
								hit = 1;
							}
						}
					}
				}

				if(celm[19+1][0] == 32) {
					if(celm[19+2][0] == 32) {
						if(celm[19+3][0] == 32) {
							if(celm[19+4][0] == 32) {
								// With cells 20 to 23 blank, 5 cells remain: "4", with a 'T' at
								// cell 23 for the last one.
								ps2 = '4';
								ps3 = ' ';
								pit2 = 23;
								celm[19+4][0] = 'T';
								cx.pptaix[cx.ppxsyou*24 + 12+11] = 1;
								hit = 1;
							}
						}
					}
				}


				if(hit == 1) {
					ps1[0] = celm[19][0];
					ps1[1] = celm[19][1];
					ps1[2] = celm[19][2];
					kakunox();
					pit1 = pit2;
				}

				break;
		}

		// 20
		switch(celm[20][0]){
			case(32):
				break;

			default:
				int hit = 0;
				if(celm[20+1][0] != 32) {
					ps2 = '1';
					ps3 = '6';
					pit2 = 21;
					hit = 1;
				}

				if(celm[20+1][0] == 32) {
					if(celm[20+2][0] != 32) {
						ps2 = '8';
						ps3 = ' ';
						pit2 = 22;
						hit = 1;
					}
				}

				if(celm[20+1][0] == 32) {
					if(celm[20+2][0] == 32) {
						if(celm[20+3][0] != 32) {
							ps2 = '8';
							ps3 = '.';
							pit2 = 23;
							hit = 1;
						}
					}
				}

				if(celm[20+1][0] == 32) {
					if(celm[20+2][0] == 32) {
						if(celm[20+3][0] == 32) {
							// With cells 21 to 23 blank, 4 cells remain, written as "4" with pit2
							// = 24.
							ps2 = '4';
							ps3 = ' ';
							pit2 = 24;
							hit = 1;
						}
					}
				}


				if(hit == 1) {
					ps1[0] = celm[20][0];
					ps1[1] = celm[20][1];
					ps1[2] = celm[20][2];
					kakunox();
					pit1 = pit2;
				}

				break;
		}

		// 21
		switch(celm[21][0]){
			case(32):
				break;

			default:
				int hit = 0;
				if(celm[21+1][0] != 32) {
					ps2 = '1';
					ps3 = '6';
					pit2 = 22;
					hit = 1;
				}

				if(celm[21+1][0] == 32) {
					if(celm[21+2][0] != 32) {
						ps2 = '8';
						ps3 = ' ';
						pit2 = 23;
						hit = 1;
					}
				}

				if(celm[21+1][0] == 32) {
					if(celm[21+2][0] == 32) {
						// With cells 22 and 23 blank, 3 cells remain, written as "8.".
						ps2 = '8';
						ps3 = '.';
						pit2 = 23;
						hit = 1;
					}
				}

				if(hit == 1) {
					ps1[0] = celm[21][0];
					ps1[1] = celm[21][1];
					ps1[2] = celm[21][2];
					kakunox();
					pit1 = pit2;
				}

				break;
		}

		// 22
		switch(celm[22][0]){
			case(32):
				break;

			default:
				int hit = 0;
				if(celm[22+1][0] != 32) {
					ps2 = '1';
					ps3 = '6';
					pit2 = 23;
					hit = 1;
				}

				if(celm[22+1][0] == 32) {
					// With cell 23 blank, 2 cells remain, written as "8".
					ps2 = '8';
					ps3 = ' ';
					pit2 = 23;
					hit = 1;
				}

				if(hit == 1) {
					ps1[0] = celm[22][0];
					ps1[1] = celm[22][1];
					ps1[2] = celm[22][2];
					kakunox();
					pit1 = pit2;
				}

				break;
		}

		// 23
		switch(celm[23][0]){
			case(32):
				break;

			default:
				// Cell 23 is the last cell in the window, so its length is always one cell, "16",
				// with no lookahead and no hit check. A 'T' written by an earlier step lands here
				// too.
				ps2 = '1';
				ps3 = '6';
				// pit2 is set back to 12, so after a filled cell 23, pit1 is 12 again, the value
				// it starts the row with.
				pit2 = 12;

				ps1[0] = celm[23][0];
				ps1[1] = celm[23][1];
				ps1[2] = celm[23][2];
				kakunox();
				pit1 = pit2;

				break;
		}

		// 改行と終了記号を書き込む
		cx.ppmml[cx.ppxsyou][pia] = 13;
		pia++;
		cx.ppmml[cx.ppxsyou][pia] = 10;
		pia++;
		cx.ppmml[cx.ppxsyou][pia] = '*';
		pia++;
		cx.ppmml[cx.ppxsyou][pia] = 'Z';
		pia++;
		cx.ppmml[cx.ppxsyou][pia] = 'Z';
		pia++;

		cx.ppmml[cx.ppxsyou][pia] = 13;
		pia++;
		cx.ppmml[cx.ppxsyou][pia] = 10;
		pia++;
	}

}
